/*
 * Holds one nearby speed sample (operator, distance in metres, speed in Mbps) as an immutable
 * value, and builds a list of ten random samples whose distances only grow, so the list comes out
 * nearest first.
 */
package com.zensaza.traffic.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 附近的网速：运营商、距离（米）与网速（Mbps）
 */
public class NearbySpeedBean {
    /**
     * Each sample's operator is picked from this array by a uniform random index.
     */
    private static final String[] OPERATORS = {"中国移动", "中国联通", "中国电信"};
    private static final int COUNT = 10;

    private final String operator;
    private final int distance;
    private final float speed;

    public NearbySpeedBean(String operator, int distance, float speed) {
        this.operator = operator;
        this.distance = distance;
        this.speed = speed;
    }

    public String getOperator() {
        return operator;
    }

    public int getDistance() {
        return distance;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * 随机生成附近的网速，按距离由近到远
     */
    public static List<NearbySpeedBean> getRandomSpeeds() {
        Random random = new Random();
        List<NearbySpeedBean> speeds = new ArrayList<>();
        int distance = 0;
        for (int i = 0; i < COUNT; i++) {
            // Each step adds 50 to 249 metres, so distances strictly increase; the first lies in
            // 50..249 and the tenth is at most 2490.
            distance += 50 + random.nextInt(200);
            // Speed is 5 plus a tenth of 0..1999, so it runs from 5.0 to 204.9 Mbps in 0.1 steps;
            // e.g. nextInt 1234 gives 5 + 123.4 = 128.4.
            speeds.add(new NearbySpeedBean(OPERATORS[random.nextInt(OPERATORS.length)], distance,
                    5 + random.nextInt(2000) / 10f));
        }
        return speeds;
    }
}
