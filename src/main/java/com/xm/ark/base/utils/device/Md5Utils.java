/*
 * Computes message digests and renders them as text, either of a string's bytes or of a whole
 * file's contents. MD5Encode feeds the string's bytes to a MessageDigest and turns the digest into
 * text through byteArrayToHexString, which maps each byte through byteToHexString and the
 * sixteen-entry hexDigits table. getMd5ByFile instead memory-maps the file and formats the digest
 * with String.format. Failures in either path are printed and yield null rather than throwing.
 */
package com.xm.ark.base.utils.device;

import com.quavafen.callshow.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
	
	/**
	 * Sixteen entries indexed 0 to 15 by byteToHexString; each digest byte becomes two entries, so
	 * the output holds twice as many entries as the digest has bytes.
	 */
	private final static String[] hexDigits = { StringDecoder.decode("HQ=="), StringDecoder.decode("HA=="),
	StringDecoder.decode("Hw=="), StringDecoder.decode("Hg=="), StringDecoder.decode("GQ=="),
	StringDecoder.decode("GA=="), StringDecoder.decode("Gw=="), StringDecoder.decode("Gg=="),
	StringDecoder.decode("FQ=="), StringDecoder.decode("FA=="), StringDecoder.decode("TA=="),
	StringDecoder.decode("Tw=="), StringDecoder.decode("Tg=="), StringDecoder.decode("SQ=="),
	StringDecoder.decode("SA=="), StringDecoder.decode("Sw==") };

	
	public static String MD5Encode(String origin) {
		String resultString = null;
		try {
			// A null origin makes this constructor throw, which the catch below turns into a null
			// result.
			resultString = new String(origin);
			// The algorithm name comes from a decoded string; if the platform lacks that
			// algorithm, getInstance throws and the method returns null.
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("YHMG"));
			// getBytes uses the platform default charset, so non-ASCII input can digest
			// differently under different default charsets.
			resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if( 67108864L >System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
		return resultString;
	}

	public static String byteArrayToHexString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		// Bytes are appended in order, so the first digest byte becomes the leftmost pair.
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHexString(b[i]));
		}
		String s = resultSb.toString();
        if( Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
		return s;
	}

	private static String byteToHexString(byte b) {
		int n = b;
		// Adding 256 maps the signed range -128..-1 onto 128..255, e.g. byte -1 becomes 255.
		if (n < 0)
			n = 256 + n;
		// Splits the value into high and low nibble: 255 gives d1 15 and d2 15, 10 gives 0 and 10,
		// so both indexes stay inside hexDigits.
		int d1 = n / 16;
		int d2 = n % 16;
		String s = hexDigits[d1] + hexDigits[d2];
        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
		return s;
	}

	/**
	 * 计算文件MD5
	 * 
	 * @param file 文件
	 */
	public static String getMd5ByFile(File file) {
		String value = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// Maps the whole file read-only as one region, from offset 0 to its current length,
			// before the digest reads it.
			MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("YHMG"));
			md5.update(byteBuffer);
			// Signum 1 makes the digest a non-negative number; leading zero bytes vanish from bi
			// and are restored by the zero padding to at least 32 hex digits below.
			BigInteger bi = new BigInteger(1, md5.digest());
			value = String.format("%032x", bi);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally whether digesting succeeded or failed; a failure to
			// close is only printed.
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
if( android.os.Build.BRAND.equals( "noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
    System.out.println("code to eat roast chicken");
}
		return value;
	}
}
