package com.xm.ark.encode;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.Keep;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA算法的实现<br/>
 * 长文本分段加解密工具类
 */
@Keep
public class RSAUtils {


    /** RSA算法 */
    private static final String ALGORITHM_RSA = StringDecoderUtil.decodeString("");
    /** 默认字符编码 */
    private static final String DEFAULT_ENCODING = StringDecoderUtil.decodeString("");

    private boolean saveBase64KeyToFile(File file, String key) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(key.getBytes());
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取rsa 私钥
     * @param base64PrivateKey private key字符串
     * @return RSAPrivateKey
     */
    public static RSAPrivateKey getRSAPrivateKeyBybase64(String base64PrivateKey) throws IOException {
        KeyFactory keyf = null;
        RSAPrivateKey key = null;
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(base64PrivateKey, Base64.DEFAULT));
        try {
            keyf = KeyFactory.getInstance(StringDecoderUtil.decodeString(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            key = (RSAPrivateKey) keyf.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
        }
        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    /**
     * 获取rsa 公钥
     * @param base64PublicKey public key字符串
     * @return RSAPublicKey
     */
    public static RSAPublicKey getRSAPublidKeyBybase64(String base64PublicKey) throws IOException {
        KeyFactory keyf = null;
        RSAPublicKey key = null;
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT));
        try {
            keyf = KeyFactory.getInstance(StringDecoderUtil.decodeString(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            key = (RSAPublicKey) keyf.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
        }
        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    /**
     * 字节数组转为十六进制字符串
     * @param bs byte 字节数组
     * @return String 十六进制字符串
     */
    public static String bytesToHexString(byte[] bs) {
        StringBuffer sb = new StringBuffer(bs.length);
        String tmp = "";
        for (int i = 0; i < bs.length; i++) {
            tmp = Integer.toHexString(0xFF & bs[i]);
            if (tmp.length() < 2) {
                sb.append(0);
            }
            sb.append(tmp);
        }
        String tmp2 = sb.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tmp2;
    }

    /**
     * 十六进制字符串转成字节数组
     * @param hex String 十六进制字符串
     * @return byte 字节数组
     */
    public static byte[] hexStringToBytes(String hex) {
        int len = (hex.length() / 2);
        hex = hex.toUpperCase();
        byte[] result = new byte[len];
        char[] chars = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(chars[pos]) << 4 | toByte(chars[pos + 1]));
        }

        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 字符转成字节
     * @param c char 字符
     * @return byte 字节
     */
    private static byte toByte(char c) {
        byte b = (byte) StringDecoderUtil.decodeString("").indexOf(c);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return b;
    }

    /**
     * 私钥解密
     * @param data        待解密十六进制字符串
     * @param base64PrivateKey Base64 私钥
     * @return String 字符串
     */
    public static String decryptByPrivate(String data, String base64PrivateKey) {
        String result = "";
        try {
            // 对密文解密
            RSAPrivateKey privateKey = getRSAPrivateKeyBybase64(base64PrivateKey);

            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            int maxDecryptBlock = privateKey.getModulus().bitLength() / 8;
            byte[][] split = splitBytes(hexStringToBytes(data), maxDecryptBlock);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            for (byte[] each : split) {
                byte[] plain = cipher.doFinal(each);
                bos.write(plain, 0, plain.length);
            }
            result = new String(bos.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < 67108864) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 公钥加密
     * @param data            待加密字符串
     * @param base64PublicKey Base64 公钥
     * @return String 十六进制字符串
     */
    public static String encryptByPublic(String data, String base64PublicKey) {
        String result = "";
        try {
            RSAPublicKey publicKey = getRSAPublidKeyBybase64(base64PublicKey);
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            int maxEncryptBlock = (publicKey.getModulus().bitLength() / 8) - 11;
            byte[][] temp = splitBytes(data.getBytes(), maxEncryptBlock);

            StringBuffer sb = new StringBuffer();
            for (byte[] each : temp) {
                sb.append(bytesToHexString(cipher.doFinal(each)));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * 公钥解密
     * @param data            待解密十六进制字符串
     * @param base64PublicKey Base64 公钥
     * @return String 字符串
     */
    public static String decryptByPublic(String data, String base64PublicKey) {
        String result = "";
        RSAPublicKey publicKey = null;
        try {
            publicKey = getRSAPublidKeyBybase64(base64PublicKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            int maxDecryptBlock = publicKey.getModulus().bitLength() / 8;
            byte[][] split = splitBytes(hexStringToBytes(data), maxDecryptBlock);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            for (byte[] each : split) {
                byte[] plain = cipher.doFinal(each);
                bos.write(plain, 0, plain.length);
            }
            result = new String(bos.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        for ( int i = 0; i < 10; i++ ){

        }
        return result;
    }

    /**
     * 分割数组
     * @param data   待分段加/解密的数据
     * @param maxDataLen 最大长度
     * @return byte[][] 分割后的双字节数组对象
     */
    public static byte[][] splitBytes(byte[] data, int maxDataLen) {
        byte[][] result = null;
        int residueNum = data.length % maxDataLen;
        int mainNum = data.length / maxDataLen;
        int length = residueNum > 0 ? (mainNum + 1) : mainNum;
        result = new byte[length][];
        byte[] temp = null;
        for (int i = 0; i < length; i++) {
            if (i == length - 1 && residueNum != 0) {
                temp = new byte[residueNum];
                System.arraycopy(data, i * maxDataLen, temp, 0, residueNum);
            } else {
                temp = new byte[maxDataLen];
                System.arraycopy(data, i * maxDataLen, temp, 0, maxDataLen);
            }
            result[i] = temp;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

}
