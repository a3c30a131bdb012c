/*
 * Writes minimal APK files and points the application's sourceDir at them, then reads the channel
 * with ChannelReader. apkWithChannelBlock lays out an APK signing block and then a zip
 * end-of-central-directory record. Its central-directory offset points just past the block, which
 * is where the reader looks for the block's trailing magic.
 */
package com.xm.ark.channel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    /** An APK reduced to a signing block holding one value under the channel block's id, and the zip's end record. */
    private static File apkWithChannelBlock(String value) throws Exception {
        byte[] payload = value.getBytes(StandardCharsets.UTF_8);
        // The size counts the ID-value pair (8-byte length, 4-byte id, payload), the trailing
        // 8-byte size and the 16-byte magic, but not the leading size field. For a payload "ab"
        // this is 12 + 2 + 8 + 16 = 38.
        long blockSize = 12 + payload.length + 8 + 16;
        // Capacity is the leading size field, the block, and a 22-byte end record. For "ab" this
        // is 8 + 38 + 22 = 68 bytes.
        ByteBuffer apk = ByteBuffer.allocate((int) (8 + blockSize + 22)).order(ByteOrder.LITTLE_ENDIAN);
        // The pair's length, 4 + payload, covers the id and the value but not the length field
        // itself.
        apk.putLong(blockSize).putLong(4 + payload.length).putInt(1903654775).put(payload).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        apk.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(apk.position() - 16).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        Files.write(file.toPath(), apk.array());
        return file;
    }

    @Test
    public void channelComesFromTheApkSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apkWithChannelBlock("{\"channel\":\"store7\",\"extra\":\"x\"}").getPath();

        assertEquals("store7", ChannelReader.getChannel(app));
    }

    @Test
    public void apkWithoutChannelBlockHasOnlyTheDefaultChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File plain = File.createTempFile("plain", ".apk");
        // Sixty-four zero bytes contain no end-record signature, so no signing block is found.
        Files.write(plain.toPath(), new byte[64]);
        app.getApplicationInfo().sourceDir = plain.getPath();

        assertNull(ChannelReader.getChannel(app));
        // readChannel returns the given default when no channel can be read.
        assertEquals("store0", ChannelReader.readChannel(app, "store0"));
    }
}
