package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 描述：用来维护loader和Ecpm的关系
 *
 */

public class EcpmEntry implements Comparable {

	public EcpmEntry(AdLoader loader) {
		this.loader = loader;
	}

	public final AdLoader loader;

	@Override
	public int compareTo(Object o) {
		return this.compareEcpm((EcpmEntry) o);
	}

	/**
	 * 按ecpm从高到低比较，ecpm相同时不视为相等
	 *
	 * @param o 比较的对象
	 * @return 返回比较结果
	 */
	public int compareEcpm(EcpmEntry o) {
		AdLoader loader = this.loader;
		AdLoader o1 = o.loader;

		if (loader.getEcpmByProperty() > o1.getEcpmByProperty()) {
			return -1;
		}
		if (loader.getEcpmByProperty() < o1.getEcpmByProperty()) {
			return 1;
		}

		if (loader == o1) {
			return 0;
		}
		StringDecoderUtil.decodeString("");

		return 1;
	}

	@Override
	public String toString() {
		return StringDecoderUtil.decodeString("") + loader.getPriorityS()
				+ StringDecoderUtil.decodeString("") + loader.getWeightL()
				+ StringDecoderUtil.decodeString("") + loader.getPositionId()
				+ StringDecoderUtil.decodeString("") + loader.getSource().getSourceType()
				+ StringDecoderUtil.decodeString("") + loader.getEcpm() + '}';
	}

}
