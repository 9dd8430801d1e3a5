/*
 * Checks how IHSConfig chooses the channel and the version of the running test app. The channel
 * comes from a channel block written into a made-up package file, otherwise from DEFAULT_CHANNEL
 * meta-data, otherwise from "wqpddz". The version comes from APP_UPDATE_VERSION meta-data ahead of
 * the manifest's version. The meta-data is replaced through Robolectric's mutable package info.
 */
package com.pelrenor.qp.psz.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.velverix.plat.config.IHSConfig;

import org.junit.Test;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Collections;

public class IHSConfigTest extends GameRunner {

	private final IHSConfig config = new IHSConfig();

	private void setMetaData(String name, String value) {
		Bundle metaData = new Bundle();
		metaData.putString(name, value);
		shadowOf(game.get().getPackageManager())
				.getInternalMutablePackageInfo(game.get().getPackageName()).applicationInfo.metaData = metaData;
	}

	/** A package file whose APK Signing Block holds this channel JSON, before an empty directory. */
	private static String packageWithChannel(String json) throws Exception {
		byte[] value = json.getBytes("UTF-8");
		// The block size counts everything after the leading size field: the pair length (8), the
		// ID (4), the value, the closing size (8) and the 16-byte magic; for a 10-byte value this
		// gives 46.
		int size = 8 + 4 + value.length + 8 + 16;
		ByteBuffer apk = ByteBuffer.allocate(8 + size + 22).order(ByteOrder.LITTLE_ENDIAN);
		apk.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value)
				.putLong(size).put("APK Sig Block 42".getBytes("US-ASCII"));
		// The end record has the central-directory offset at its byte 16, set to 8 + size, which
		// is where the block ends, so a reader that looks just before that offset finds the magic.
		apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(8 + size).putShort((short) 0);
		File file = File.createTempFile("channel", ".apk");
		Files.write(file.toPath(), apk.array());
		return file.getPath();
	}

	@Test
	public void channelTakesTheBlockOverMetaDataOverTheDefault() throws Exception {
		assertEquals("wqpddz", config.findChannel(game.get()));
		assertNull(config.findExternInfo(game.get()));
		setMetaData("DEFAULT_CHANNEL", "store");
		assertEquals("store", config.findChannel(game.get()));
		game.get().getApplicationInfo().sourceDir = packageWithChannel("{'channel':'walle','campaign':'spring'}");
		assertEquals("walle", config.findChannel(game.get()));
		assertEquals(Collections.singletonMap("campaign", "spring"), config.findExternInfo(game.get()));
	}

	@Test
	public void versionTakesMetaDataOverTheManifest() {
		assertEquals("1.0.1", config.findVersion(game.get()));
		setMetaData("APP_UPDATE_VERSION", "1.2.0");
		assertEquals("1.2.0", config.findVersion(game.get()));
	}
}
