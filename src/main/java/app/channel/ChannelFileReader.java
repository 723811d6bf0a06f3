/*
 * Finds the ZIP end-of-central-directory record near the end of the APK. The central-directory
 * offset it holds leads back to the signing block's footer, and the id-value pairs before that
 * footer are searched for the channel entry, read as UTF-8 text. readChannelInfo and
 * readChannelMap both run readChannelJson and then toMap. readChannelInfo also takes the "channel"
 * key out and keeps the raw JSON. Nothing is cached, so each call opens and reads the file again.
 */
package app.channel;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel JSON that packaging writes into the APK Signing Block (id 0x71777777).
 * Every failure (no file, no signing block, no channel entry, bad JSON) gives null.
 */
final class ChannelFileReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * The fixed part of the record is 22 bytes and a trailing comment can add up to 0xffff more,
     * which sets the search window below.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    private ChannelFileReader() {
    }

    static ChannelInfo readChannelInfo(File apk) {
        String json = readChannelJson(apk);
        Map<String, String> map = toMap(json);
        if (map == null) {
            return null;
        }
        // remove leaves only the other keys in extraInfo; JSON without "channel" gives a null
        // channel.
        String channel = map.remove("channel");
        return new ChannelInfo(channel, map, json);
    }

    static Map<String, String> readChannelMap(File apk) {
        return toMap(readChannelJson(apk));
    }

    private static Map<String, String> toMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString returns numbers and booleans as their text, so 5 becomes "5".
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelJson(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            // The smallest signing block, a size field plus the 24-byte footer with no pairs, is
            // 32 bytes, so a smaller offset cannot have one before it.
            if (centralDirOffset < 32) {
                return null;
            }
            // The signing block ends right before the central directory with its size and magic.
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            // The size in the footer excludes the leading 8-byte size field: a size of 4096 with
            // the directory at 100000 puts the block start at 95896.
            long blockSize = footer.getLong(0);
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // Skipping the leading size field and leaving out the footer gives size - 24 bytes of
            // pairs.
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // length counts the 4-byte id plus the value, so 20 means an id and 16 value
                // bytes; checking it against remaining stops a corrupt length from reading past
                // the buffer.
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Finds the End of Central Directory record and returns the central directory's offset. */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long fileLength = file.length();
        if (fileLength < EOCD_MIN_SIZE) {
            return -1;
        }
        int searchLength = (int) Math.min(fileLength, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(file, fileLength - searchLength, searchLength);
        // The scan runs backward from the last place a 22-byte record fits, so the match nearest
        // the end wins.
        for (int pos = searchLength - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE) {
                // The directory offset sits 16 bytes into the record as an unsigned 32-bit value;
                // the mask keeps offsets above 2^31 from turning negative.
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        // ZIP and signing-block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
