/*
 * Serves the ijk player's IMediaDataSource calls for one video URL, preferring a local cache file.
 * If VideoCacheDao has a record for the URL's cache key and the file exists, reads come from that
 * file. Otherwise bytes come from an OkHttp range request and are appended to a new cache file as
 * reads proceed in order. getSize prepares the source, and readAt calls seekTo and then reads, all
 * sharing readPosition, contentSize, the stream and the file handle. close releases both handles
 * and deletes a cache file whose length differs from contentSize.
 */
package braroria.player;

import com.torvenix.braroria.bean.VideoCacheBean;

import app.base.ContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class VideoCacheDataSource implements IMediaDataSource{
    /**
     * 当前文件的读取位置
     */
    public long readPosition = 0;
    /**
     * 资源的总长度
     */
    public long contentSize;
    /**
     * 网络流
     */
    public InputStream networkStream;
    /**
     * 缓存文件,为空则说明没有创建缓存文件
     */
    public File cacheFile;
    /**
     * 资源访问对象,是缓存文件的访问类
     */
    public RandomAccessFile cacheAccessFile;
    /**
     * 缓存文件是否已完全缓存
     */
    public boolean cacheComplete;
    /**
     * 视频链接
     */
    public String url;
    /**
     * 视频的缓存key
     */
    public String cacheKey;

    /**
     * Only stores the URL and its cache key; no file or network access happens until getSize.
     */
    public VideoCacheDataSource(String url) {
        this.url = url;
        this.cacheKey = CacheKeyBuilder.build(url);
    }

    @Override
    public void close() throws IOException {
        //关闭网络流
        if (null != networkStream) {
            networkStream.close();
            networkStream = null;
        }

        //关闭访问的缓存文件
        if (null != cacheAccessFile) {
            cacheAccessFile.close();
            cacheAccessFile = null;
        }

        //检查文件是否完整,不完整则删除
        if (null != cacheFile && cacheFile.length() != contentSize) {
            // A file whose length differs from contentSize, such as one whose download stopped
            // early, is deleted when the source closes.
            cacheFile.delete();
        }
    }

    @Override
    public long getSize() throws IOException {
        //判断资源是否已初始化
        if (null == cacheAccessFile) {
            // getSize is the only caller of prepareSource, so readAt returns -1 until getSize has
            // run.
            prepareSource();
        }

        return contentSize;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) throws IOException {
        //播放完毕或数据初始化失败
        if (position >= contentSize || cacheAccessFile == null) {
            // A position at or past contentSize means end of data; a missing cacheAccessFile means
            // preparation has not run.
            return -1;
        }

        //拖动到指定位置,并判断是否需要写入缓存
        boolean needCache = seekTo(position);
        //判断是否越界
        if (position + size > contentSize) {
            // Clamps the request to the end of the resource. With contentSize 1000, position 900
            // and size 200, the size becomes 200 - 100 = 100 bytes.
            size -= (position + size) - contentSize;
        }
        byte[] buffer;
        //根据拖动位置读取数据流
        if (cacheComplete) {
            buffer = readFromFile(cacheAccessFile, size);
        } else {
            // While the cache is incomplete, bytes come from the network stream, whose offset
            // seekTo keeps equal to readPosition.
            buffer = readFromStream(networkStream, size);
        }
        //判断是否读取到数据
        if (null != buffer) {
            size = buffer.length;
            //拷贝到输出数组
            System.arraycopy(buffer, 0, bytes, offset, size);
            // Bytes are appended only when the cache file ends exactly at this read's position, so
            // the file grows as a gap-free prefix of the resource. After a forward seek the length
            // no longer matches and writing stops.
            if (needCache && !cacheComplete && cacheAccessFile.length() == position) {
                cacheAccessFile.write(buffer);
            }
            // readPosition advances by the bytes actually delivered, which can be fewer than
            // requested at the end of the stream.
            readPosition += size;
        } else {
            return -1;
        }
        return size;
    }

    /**
     * 从缓存文件中读取数据
     */
    private byte[] readFromFile(RandomAccessFile cacheAccessFile, int readSize) throws IOException {
        ByteArrayOutputStream bufferOutput = new ByteArrayOutputStream();
        byte[] buffer = new byte[readSize];
        while (true) {
            int length = cacheAccessFile.read(buffer);
            // At end of file this returns null, even when some bytes were already collected in
            // this call.
            if (length == -1) {
                return null;
            }
            bufferOutput.write(buffer, 0, length);
            if (bufferOutput.size() == readSize) {
                return bufferOutput.toByteArray();
            } else {
                // A short read shrinks the next buffer to the remainder. For example, readSize
                // 4096 and a first read of 1000 bytes leave a 3096-byte buffer.
                buffer = new byte[readSize - bufferOutput.size()];
            }
        }
    }

    /**
     * 从网络流中读取数据
     *
     * @return 如果输入流已经读完，返回null
     */
    private byte[] readFromStream(InputStream networkStream, int readSize) throws IOException {
        ByteArrayOutputStream bufferOutput = new ByteArrayOutputStream();
        byte[] buffer = new byte[readSize];
        while (true) {
            int length = networkStream.read(buffer);
            if (length == -1) {
                // A partial final chunk is returned; the result is null only when the stream ended
                // before any byte was read.
                return bufferOutput.size() == 0 ? null : bufferOutput.toByteArray();
            }
            bufferOutput.write(buffer, 0, length);
            if (bufferOutput.size() == readSize) {
                return bufferOutput.toByteArray();
            } else {
                buffer = new byte[readSize - bufferOutput.size()];
            }
        }
    }

    /**
     * 用于seek到某个位置
     *
     * @return 是否需要写到文件
     */
    private boolean seekTo(long position) throws IOException {
        boolean needWriteToFile = true;
        //判断拖动的位置是否和上次读取的位置一样
        if (readPosition != position) {
            //判断数据是否已经完整
            if (cacheComplete) {
                // A complete file needs only a file seek; the network stream is not used.
                cacheAccessFile.seek(position);
            } else {
                //向后拖动
                if (readPosition > position) {
                    //结束随机访问流
                    cacheAccessFile.close();
                    //裁剪缓存文件,使其长度为position
                    trimCacheTo(position);
                    // On a backward seek the file is cut to position bytes, so its end matches the
                    // new read point and appending can resume. trimCacheTo reopens
                    // cacheAccessFile, which was closed just before.
                    cacheAccessFile.seek(position);
                } else {
                    // On a forward seek the bytes between readPosition and position are skipped,
                    // so this read must not be written.
                    needWriteToFile = false;
                }
                //重新连接网络流
                networkStream.close();
                // A new range request starting at position replaces the old stream in both
                // directions, and it also resets contentSize.
                networkStream = openNetworkStream((int) position);
            }
            readPosition = position;
        }
        return needWriteToFile;
    }

    /**
     * 资源初始化
     */
    private void prepareSource() throws IOException {
        //判断cacheKey对应的文件是否存在
        File targetCacheFile = findCachedFile(cacheKey);
        //文件存在
        if (targetCacheFile != null) {
            //更新缓存文件的记录
            VideoCacheFileManager.updateCacheRecord(cacheKey, targetCacheFile.getAbsolutePath(), targetCacheFile.length());
            // A recorded file that still exists is treated as complete, and its length becomes
            // contentSize.
            cacheComplete = true;
            cacheFile = targetCacheFile;
            cacheAccessFile = new RandomAccessFile(cacheFile, "rw");
            contentSize = targetCacheFile.length();
        } else {
            cacheComplete = false;
            // The network stream is opened before the cache file is created, because
            // openNetworkStream sets contentSize and createCacheFile receives that value.
            networkStream = openNetworkStream(0);
            cacheFile = VideoCacheFileManager.createCacheFile(ContextHolder.getAppContext(), cacheKey, contentSize);
            cacheAccessFile = new RandomAccessFile(cacheFile, "rw");
        }
    }

    /**
     * 裁剪缓存文件,使其长度为size大小
     */
    private void trimCacheTo(long size) throws IOException {
        //文件的输入流
        FileInputStream localInput = new FileInputStream(cacheFile);
        //创建临时文件
        File tmpCache = VideoCacheFileManager.createTempFile(ContextHolder.getAppContext());
        FileOutputStream outPutStream = new FileOutputStream(tmpCache);

        // Copies the first size bytes into a temp file in 8 KB chunks. For size 10000, it writes
        // 8192 bytes, leaving 1808, then writes 1808 bytes of the next chunk and swaps the files.
        byte[] buffer = new byte[8 * 1024];
        //读取数据
        while (true) {
            int length = localInput.read(buffer);
            if (length == -1) {
                break;
            }
            //裁剪文件
            if (size <= length) {
                // The int cast stays in range here because size is at most length.
                outPutStream.write(buffer, 0, (int) size);
                outPutStream.close();
                localInput.close();
                //删除原来的缓存文件
                cacheFile.delete();
                //将临时文件重命名为原来的文件名
                tmpCache.renameTo(cacheFile);
                //新建一个文件的随机访问流
                cacheAccessFile = new RandomAccessFile(cacheFile, "rw");
                return;
            }
            size -= length;
            outPutStream.write(buffer, 0, length);
        }
        //缓存文件长度不足,删除临时文件
        outPutStream.close();
        localInput.close();
        // If the file is shorter than size, it stays as it was and only the temp copy is removed.
        // cacheAccessFile is reopened on both paths because the caller closed it.
        tmpCache.delete();
        cacheAccessFile = new RandomAccessFile(cacheFile, "rw");
    }

    /**
     * 查询资源的缓存文件是否存在
     */
    private File findCachedFile(String cacheKey) {
        VideoCacheBean cache = VideoCacheDao.query(cacheKey);
        if (null == cache) {
            return null;
        }
        File cacheFile = new File(cache.getVideoPath());
        // A record whose file no longer exists counts as not cached, which sends prepareSource to
        // the network path.
        if (cacheFile.exists()) {
            return cacheFile;
        } else {
            return null;
        }
    }

    /**
     * 这里有可能会抛异常
     *
     * @return 将输入流进行了返回
     */
    private InputStream openNetworkStream(int position) throws IOException {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("RANGE", "bytes=" + position + "-")
                .url(url)
                .get()
                .build();
        // The request carries a RANGE header "bytes=<position>-" and runs synchronously, blocking
        // the calling thread.
        Response response = okHttpClient.newCall(request).execute();
        ResponseBody body = response.body();
        if (null != body) {
            // contentSize counts from the start of the resource: position 1000 with 4000 bytes
            // remaining gives 5000.
            contentSize = body.contentLength() + position;
            return body.byteStream();
        }
        return null;
    }

    /**
     * 删除缓存
     */
    public void deleteCache(){
        // Only the record for cacheKey is deleted through VideoCacheDao; the file on disk is not
        // touched here.
        VideoCacheBean bean = VideoCacheDao.query(cacheKey);
        if(null != bean){
            VideoCacheDao.delete(bean);
        }
    }
}
