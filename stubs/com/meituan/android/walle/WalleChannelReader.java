package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Replacement for Walle's reader: finds the APK Signing Block just before the installed
 * package's ZIP central directory and reads the JSON value of ID 0x71777777 in it.
 */
public class WalleChannelReader {

	private static final int CHANNEL_BLOCK_ID = 0x71777777;
	private static final int EOCD_SIGNATURE = 0x06054b50;
	private static final String MAGIC = "APK Sig Block 42";

	/** The channel info of the installed package, or null when it holds no such block. */
	public static ChannelInfo getChannelInfo(Context context) {
		try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
			int tail = (int) Math.min(file.length(), 22 + 0xffff);
			ByteBuffer end = read(file, file.length() - tail, tail);
			int eocd = tail - 22;
			while (eocd >= 0 && end.getInt(eocd) != EOCD_SIGNATURE) {
				eocd--;
			}
			long centralDir = eocd < 0 ? 0 : end.getInt(eocd + 16) & 0xffffffffL;
			if (centralDir < 32) {
				return null;
			}
			ByteBuffer footer = read(file, centralDir - 24, 24);
			if (!MAGIC.equals(new String(footer.array(), 8, 16, "US-ASCII"))) {
				return null;
			}
			long size = footer.getLong(0);
			ByteBuffer pairs = read(file, centralDir - size, (int) size - 24);
			while (pairs.remaining() >= 12) {
				int length = (int) pairs.getLong();
				int next = pairs.position() + length;
				if (pairs.getInt() == CHANNEL_BLOCK_ID) {
					JSONObject obj = new JSONObject(new String(pairs.array(), pairs.position(), length - 4, "UTF-8"));
					Map<String, String> extraInfo = new HashMap<String, String>();
					for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
						String key = keys.next();
						if (!"channel".equals(key)) {
							extraInfo.put(key, obj.getString(key));
						}
					}
					return new ChannelInfo(obj.optString("channel", null), extraInfo);
				}
				pairs.position(next);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	private static ByteBuffer read(RandomAccessFile file, long position, int length) throws Exception {
		byte[] bytes = new byte[length];
		file.seek(position);
		file.readFully(bytes);
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
	}
}
