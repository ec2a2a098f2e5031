/*
 * Hashes strings and file contents with a MessageDigest whose algorithm name is decoded at run
 * time. MD5Encode digests the string's default-charset bytes and turns each result byte into two
 * entries of the hexDigits table through byteArrayToHexString and byteToHexString. getMd5ByFile
 * maps the whole file read-only, digests it, and formats the result through BigInteger. Both
 * methods catch every exception and print its stack trace, so failures reach the caller only as
 * the return value.
 */
package com.xm.ark.base.utils.device;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
	/**
	 * Sixteen decoded entries indexed by a value from 0 to 15; byteToHexString joins two of them
	 * per byte, so the table order fixes the output.
	 */
	private final static String[] hexDigits = { StringDecoderUtil.decodeString("HQ=="), StringDecoderUtil.decodeString("HA=="), StringDecoderUtil.decodeString("Hw=="),
			StringDecoderUtil.decodeString("Hg=="), StringDecoderUtil.decodeString("GQ=="), StringDecoderUtil.decodeString("GA=="), StringDecoderUtil.decodeString("Gw=="), StringDecoderUtil.decodeString("Gg=="), StringDecoderUtil.decodeString("FQ=="),
			StringDecoderUtil.decodeString("FA=="), StringDecoderUtil.decodeString("TA=="), StringDecoderUtil.decodeString("Tw=="), StringDecoderUtil.decodeString("Tg=="), StringDecoderUtil.decodeString("SQ=="), StringDecoderUtil.decodeString("SA=="), StringDecoderUtil.decodeString("Sw==") };

	/**
	 * 根据str生成十六进制 md5
	 */
	public static String MD5Encode(String str) {
		String resultString = null;
		try {
			// Assigned before the digest lookup, so if getInstance or hashing throws, this copy of
			// the input is returned instead of a digest; a null str throws here and null is
			// returned.
			resultString = new String(str);
			MessageDigest md = MessageDigest.getInstance(StringDecoderUtil.decodeString("YH0M"));
			// md.digest() 该函数返回值为存放哈希值结果的byte数组
			resultString = byteArrayToHexString(md.digest(resultString
					.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	/**
	 * Bytes are converted in array order; an empty array gives an empty string and a null array
	 * throws NullPointerException.
	 */
	public static String byteArrayToHexString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHexString(b[i]));
		}
		return resultSb.toString();
	}

	private static String byteToHexString(byte b) {
		int n = b;
		// Java bytes are signed, so -128..-1 are shifted into 128..255; e.g. byte -1 becomes 255,
		// giving d1 = 15 and d2 = 15, both valid table indexes.
		if (n < 0) {
			n = 256 + n;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	/**
	 * 获取文件的MD5
	 */
	public static String getMd5ByFile(File file) {
		String value = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// The mapping covers the file from offset 0 to its full length, and it stays usable
			// after the stream is closed in the finally block.
			MappedByteBuffer byteBuffer = in.getChannel().map(
					java.nio.channels.FileChannel.MapMode.READ_ONLY, 0,
					file.length());
			MessageDigest md5 = MessageDigest.getInstance(StringDecoderUtil.decodeString("YH0M"));
			md5.update(byteBuffer);
			// Signum 1 reads the digest bytes as a non-negative magnitude, so a first byte of 0x80
			// or above does not yield a negative number.
			BigInteger bi = new BigInteger(1, md5.digest());
			// Padded to 32 chars so leading zeros are kept, matching the fixed
			// two-chars-per-byte output of byteArrayToHexString.
			value = String.format("%032x", bi);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// in is still null if the FileInputStream constructor threw, e.g. for a missing file;
			// close is then skipped and value stays null.
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}
}
