/*
 * Runs a loopback HTTP proxy that lets a media player stream a remote audio URL while the bytes
 * are also written to a cache file named after an id. A sidecar ".info" properties file beside
 * that file holds the expected Content-Length. prepare(id, url) must run first: it sets the shared
 * id, URL, file path and properties, and checks any existing cache. getLocalURL then gives the
 * player either the finished file path or the URL with its host rewritten to the loopback port.
 * The accept thread serves one player connection at a time through Proxy, which sends the cached
 * prefix from the file, fetches the rest from the server and broadcasts once the file is complete.
 * startDownload prefetches other ids in the background, and each new player connection stops that
 * prefetch.
 */
package com.media.proxy;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.BaseApplication;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.PropertiesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Properties;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * 播放本地
 */
public class HttpGetProxy {
    public static final String TAG = "HttpGetProxy";

    /**
     * Cache directory; mBufferSize is both the minimum free space getEnable asks for and the size
     * of a prefetch with unknown length; mBufferFileMaximum caps the file count in that directory.
     */
    private String mBufferDirPath;
    private int mBufferSize;
    private int mBufferFileMaximum;

    /**
     * Session now serving the player; replaced on each accepted connection and closed by prepare.
     */
    public Proxy proxy = null;
    private ServerSocket localServer = null;
    private String localHost;
    public String mUrl;
    public String mId;
    private String remoteHost;
    private int localPort;
    /**
     * -1 means the URL named no explicit port; set by getLocalURL and handed to HttpParser.
     */
    private int remotePort = -1;
    private String mMediaFilePath;
    /**
     * cacheFile and cacheFileProps are written by prepare on the caller's thread and reread by
     * Proxy.run on the accept thread.
     */
    public File cacheFile;
    public Properties cacheFileProps;
    private accept accept;
    private boolean mEnable = false;

    private Player localPlayer;

    private DownloadThread downloadThread = null;

    /**
     * True only when the cache file length equals its stored Content-Length.
     */
    public boolean isCacheOk;

    /**
     * Binding port 0 lets the system pick a free port, with a backlog of one on 127.0.0.1. Any
     * failure leaves mEnable false for good, so getLocalURL then returns the remote URL unchanged.
     */
    public HttpGetProxy(String bufferDirPath, int bufferSize, int bufferFileMaximum) {
        try {
            mBufferDirPath = bufferDirPath;
            mBufferSize = bufferSize;
            mBufferFileMaximum = bufferFileMaximum;
            localHost = "127.0.0.1";
            localServer = new ServerSocket(0, 1, InetAddress.getByName(localHost));
            localPort = localServer.getLocalPort();
            accept = new accept();
            accept.start();
            mEnable = true;
        } catch (Exception e) {
            mEnable = false;
        }
    }

    /**
     * localPlayer receives error reports and supplies the completion broadcast; with the other
     * constructor it stays null and error() does nothing.
     */
    public HttpGetProxy(Player localPlayer, String bufferDirPath, int bufferSize, int bufferFileMaximum) {
        this(bufferDirPath, bufferSize, bufferFileMaximum);
        this.localPlayer = localPlayer;
    }

    /**
     * The player the proxy serves: LocalPlayer or the older voice service's MusicControl. It is
     * told of network errors and gives the broadcast that reports a finished cache file.
     */
    public interface Player {
        boolean onError(int what, int extra, Exception cause);

        Intent getBroadCast(Integer state);
    }

    /**
     * Interrupting also closes the server socket, which makes a blocked accept() throw so the loop
     * can see its flag and end.
     */
    public void exit_interrupt() {
        if (accept != null) accept.interrupt();
    }

    /**
     * Only a prefetch that is still downloading is stopped.
     */
    public void stopDownload() {
        if (downloadThread != null && downloadThread.isDownloading())
            downloadThread.stopThread();
    }

    public void startDownload(String cacheId, String nextCacheUrl) {
        // The currently prepared id is skipped, because the proxy session streams that one.
        if (TextUtils.isEmpty(cacheId) || cacheId.equals(mId)) return;
        String path = mBufferDirPath + File.separator + cacheId;
        File tempFile = new File(path);
        Properties tempProps = PropertiesUtil.loadProps(path + ".info");
        // No file yet: prefetch the first mBufferSize bytes.
        if (!tempFile.exists()) {
            stopDownload();
            downloadThread = new DownloadThread(nextCacheUrl, path, mBufferSize);
            downloadThread.startThread();
        } else if (tempProps.containsKey("Content-Length")) {
            Integer contentLength = null;
            try {
                contentLength = Integer.parseInt(tempProps.getProperty("Content-Length"));
            } catch (Exception e) {
            }
            if (contentLength == null || contentLength == 0) {
                tempProps.remove("Content-Length");
                PropertiesUtil.storeProps(tempProps, path + ".info");
                return;
            }
            // A file already equal to the length is complete and is left alone. A longer one is
            // corrupt, so the file and key are dropped and the download restarts. A shorter one is
            // resumed, e.g. Content-Length 500000 with 120000 on disk starts a thread with 500000
            // as the target.
            if (tempFile.length() != contentLength) {
                if (tempFile.length() > contentLength) {
                    tempFile.delete();
                    tempProps.remove("Content-Length");
                    PropertiesUtil.storeProps(tempProps, path + ".info");
                }
                stopDownload();
                downloadThread = new DownloadThread(nextCacheUrl, path, contentLength);
                downloadThread.startThread();
            }
        } else if (tempFile.length() < mBufferSize) {
            stopDownload();
            downloadThread = new DownloadThread(nextCacheUrl, path, mBufferSize);
            downloadThread.startThread();
        }
    }

    /**
     * 设置缓存信息 初始化各个变量
     *
     * @param id
     * @param url
     */
    public void prepare(String id, String url) {
        // Does nothing when the proxy is disabled. Closing the old session's sockets nulls its
        // server stream, which ends that session's copy loop.
        if (getEnable()) {
            if (proxy != null) {
                proxy.closeSockets();
            }
            isCacheOk = false;
            mId = id;
            mUrl = url;//上一次播放的url 这一次可以重新指向存在的那个文件
            mMediaFilePath = mBufferDirPath + File.separator + mId;
            cacheFile = new File(mMediaFilePath);
            cacheFileProps = PropertiesUtil.loadProps(mMediaFilePath + ".info");
            // No file: mark the id as not cached; Proxy.run will create the file.
            if (!cacheFile.exists()) {
                isCacheOk = false;
                ArticleManager.saveCacheState(mId, false);
                return;
            }
            // A file shorter than its stored length, or one without a Content-Length key, is kept
            // untouched with isCacheOk false, so the proxy can serve its prefix and append the
            // rest.
            if (cacheFile.length() == 0) {
                cleanCache(0);//未缓存 文件删除 属性xml 标志属性 都删掉
            } else if (cacheFileProps.containsKey("Content-Length")) {
                Integer contentLength = null;
                try {
                    contentLength = Integer.parseInt(cacheFileProps.getProperty("Content-Length"));
                } catch (Exception e) {
                }
                if (contentLength == null || contentLength == 0) {//缓存出错 或中途中断
                    cleanCache(2);     //属性xml 标志属性 本地文件没删 以为 下次可以接着 缓存
                } else if (cacheFile.length() == contentLength) {//缓存完成
                    isCacheOk = true;
                    ArticleManager.saveCacheState(mId, true);
                } else if (cacheFile.length() > contentLength) {   //本地文件比实际文件大 缓存已损坏 文件与属性都删掉
                    cleanCache(0);
                }
            }
        }
    }

    /**
     * 清除缓存文件
     */
    private void cleanCache(int order) {
        // order 0 deletes the file and the length key, 1 only the file, 2 only the key. Every call
        // clears isCacheOk and the saved cache state.
        isCacheOk = false;
        if (cacheFile != null && (order == 0 || order == 1)) cacheFile.delete();
        if (cacheFileProps != null
                && (order == 0 || order == 2)) {
            cacheFileProps.remove("Content-Length");
            PropertiesUtil.storeProps(cacheFileProps, mMediaFilePath + ".info");
        }
        ArticleManager.saveCacheState(mId, false);
    }

    /**
     * Exceptions thrown by the player are swallowed so a streaming loop is not broken by its
     * handler.
     */
    public void error(final int what, final int extra) {
        try {
            if (localPlayer != null)
                localPlayer.onError(what, extra, null);
        } catch (Exception e) {
        }
    }

    /**
     * 是否开启http local代理
     *
     * @return
     */
    public boolean getEnable() {
        // Once false, the flag stays false; otherwise the directory is rechecked, and created if
        // missing, on every call.
        if (!mEnable) return mEnable;
        mEnable = new File(mBufferDirPath).exists(); //本地缓存路径是否存在
        if (!mEnable) {
            mEnable = new File(mBufferDirPath).mkdirs(); //缓存路径创建
            if (!mEnable)    //如果创建失败
                return mEnable;
        }
        // Needs at least mBufferSize free bytes. If space is short or there are more than
        // mBufferFileMaximum files, syncRemoveBufferFile's result decides whether the proxy stays
        // enabled.
        mEnable = Utils.getAvailaleSize(mBufferDirPath) >= mBufferSize;//查看这个缓存路径下可以有多少容量
        if (!mEnable || Utils.getFileNumFromDir(mBufferDirPath) > mBufferFileMaximum) {
            mEnable = Utils.syncRemoveBufferFile(mBufferDirPath, mBufferFileMaximum, mBufferSize);
        }
        return mEnable;
    }

    /**
     * 获取local播放地址
     *
     * @param id
     * @return
     */
    public String getLocalURL(String id) {
        // Falls back to the remote URL when the id is not the prepared one or the proxy is
        // disabled.
        if (TextUtils.isEmpty(mId) || !mId.equals(id) || !getEnable()) return mUrl;
        if (isCacheOk) return mMediaFilePath;//原本照原本的路径
        URI uri = URI.create(mUrl);// 解析远端地址
        remoteHost = uri.getHost(); // www.xxx.com
        if (uri.getPort() != -1) {
            remotePort = uri.getPort();
            return mUrl.replace(remoteHost + ":" + uri.getPort(), localHost + ":" + localPort); //url里面的 192.168.1.1:8080  替换成 127.0.0.1 本地端口
        }
        remotePort = -1;
        return mUrl.replace(remoteHost, localHost + ":" + localPort); //www.xxx.com
    }

    /**
     * proxy.run executes on this thread, so the next connection is accepted only after the current
     * session returns.
     */
    public class accept extends Thread {
        private boolean isAccept = true;

        accept() {
        }

        /**
         * isAccept is cleared before the socket is closed, so the accept() failure this causes
         * ends the loop instead of retrying.
         */
        @Override
        public void interrupt() {
            super.interrupt();
            isAccept = false;
            try {
                localServer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            Socket socket = null;
            while (isAccept) {
                try {
                   /* 一旦有堵塞, 则表示服务器与客户端成功的建立了连接     */
                    socket = localServer.accept();
                    // Releases whatever the previous session left open before the new one takes
                    // over.
                    if (proxy != null) {
                        proxy.closeSockets();
                    }
                    //内容提供 与service 关系 那不然 反馈错误信息和正确信息
                    proxy = new Proxy(socket);
                    proxy.run();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    Log.e(TAG, Utils.getExceptionMessage(e));
                }
            }
        }
    }

    public class Proxy {
        private Socket sckPlayer; //客户端的socket
        /**
         * Despite the name, this holds the body stream of the server's HTTP response, set by
         * requestServer.
         */
        private InputStream sckServer = null;  //远端服务器
        FileOutputStream buffStream = null;

        public Proxy(Socket sckPlayer) { 	//初始化 2个变量（mp通道的socket ，远端资源通道的inputstream）
            this.sckPlayer = sckPlayer;
        }

        /**
         * All closes share one try, so a failing close skips the ones after it. Nulling sckServer
         * also stops run's copy loop, which checks it on each pass.
         */
        public void closeSockets() {
            try {
                if (sckPlayer != null) {
                    sckPlayer.close();
                    sckPlayer = null;
                }
                if (sckServer != null) {
                    sckServer.close();
                    sckServer = null;
                }
                if (buffStream != null) {
                    buffStream.close();
                    buffStream = null;
                }
            } catch (Exception e) {
            }
        }

        public void run() {
            byte[] byteBuffer = new byte[1024];
            int length;
            try {
                stopDownload();
                HttpParser pHttp = new HttpParser(remoteHost, remotePort, localHost, localPort);
                HttpGetProxyUtils proxyUtils;
                InputStream readIn;
                Config.ProxyRequest proxyRequest = null;

                // The whole request is taken from a single read of at most 1024 bytes. End of
                // stream or an unparseable request closes the connection.
                length = sckPlayer.getInputStream().read(byteBuffer);  //从客户端socket中读取数据
                if (length != -1) proxyRequest = pHttp.getProxyRequest(byteBuffer);
                if (proxyRequest == null) {
                    closeSockets();
                    return;
                }
                boolean isFormLocalFile = true;
                if (cacheFile == null) {
                    cacheFile = new File(mMediaFilePath);
                }
                // Appending when the file exists makes new server bytes continue the cached
                // prefix.
                isFormLocalFile = cacheFile.exists();
                buffStream = new FileOutputStream(mMediaFilePath, isFormLocalFile);  //创建mediafileoutputstream（本地文件）
                proxyUtils = new HttpGetProxyUtils(sckPlayer, buffStream);
                cacheFileProps = PropertiesUtil.loadProps(mMediaFilePath + ".info");
                Integer contentLength = null;
                // No cache: forward the player's request as is and relay the server's status and
                // headers.
                if (!isFormLocalFile) {     //如果本地不存在
                    requestServer(proxyUtils, proxyRequest._body, true);     //把数据从服务器下载 到 本地 然后入到拥有socket接收节点的mediaplayer
                } else {                     //如果本地有 与请求头做对比
                    try {
                        contentLength = Integer.parseInt(cacheFileProps
                                .getProperty("Content-Length"));
                    } catch (Exception e) {
                    }
                    // Stored length missing or zero: ask the server for it and save it if
                    // positive.
                    if (contentLength == null || contentLength == 0) {
                        try {
                            contentLength = proxyUtils.getContentLength(mUrl);
                            if (contentLength > 0) {
                                cacheFileProps
                                        .put("Content-Length", contentLength.toString());
                                PropertiesUtil.storeProps(cacheFileProps, mMediaFilePath + ".info");
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Length still unknown: the cache stream is closed and nulled so nothing is
                    // appended to the partial file, and the player gets the server's own headers.
                    if (contentLength == null || contentLength <= 0) {
                        try {
                            if (proxyUtils.cacheStream != null)
                                proxyUtils.cacheStream.close();
                        } catch (Exception e) {
                        } finally {
                            proxyUtils.cacheStream = null;
                        }
                        requestServer(proxyUtils, proxyRequest._body, true);
                    } else {
                        // With a known length the proxy writes its own header: a request at
                        // position 0 gets 200 with the full length, a request at e.g. 300000 gets
                        // 206 starting at 300000.
                        if (proxyRequest._rangePosition == 0) {//第一次连 头上不显示范围
                            proxyUtils.sendToMP(proxyUtils.getResponseHeader(200,
                                    contentLength, -1, -1));
                        } else {//中间打断 需要头上显现范围 并加上之前的长度作为 开始长度
                            proxyUtils.sendToMP(proxyUtils.getResponseHeader(206,
                                    contentLength, proxyRequest._rangePosition, -1));
                        }
                        int cacheLength = 0;
                        try {
                            // Returns how many cached bytes were sent from the requested position;
                            // a SocketException means the player has gone away.
                            cacheLength = proxyUtils.sendPrebufferToMP(cacheFile, proxyRequest._rangePosition);
                        } catch (Exception e) {
                            if (e instanceof SocketException) {
                                closeSockets();
                                return;
                            }
                        }

                        if (cacheLength > 0) {
                            // Example: range 100000 plus 200000 cached bytes gives 300000. If that
                            // is below a length of 500000, the Range header is rewritten to 300000
                            // and headers are not sent again. Otherwise nothing is requested and
                            // the loop below is skipped.
                            int startRange = proxyRequest._rangePosition + cacheLength;
                            if (startRange < contentLength) {
                                requestServer(proxyUtils, pHttp.modifyRequestRange(proxyRequest._body, startRange), false);
                            }
                        } else if (cacheLength <= 0) {
                            try {
                                if (proxyUtils.cacheStream != null)
                                    proxyUtils.cacheStream.close();
                            } catch (Exception e) {
                            } finally {
                                proxyUtils.cacheStream = null;
                            }
                            requestServer(proxyUtils, proxyRequest._body, false);
                        }
                    }
                }
                readIn = sckServer;   //拥有了 inputstream
                // Copies the server body to the player in 50 KB chunks until end of stream or
                // until closeSockets nulls sckServer.
                byte[] buffer = new byte[50 * 1024];
                try {
                    while (sckServer != null && (length = readIn.read(buffer)) != -1) {
                        proxyUtils.sendToMP(buffer, length);//如果数据不是从本地拿到的 那么就写过来
                    }
                } catch (Exception e) {
                    // A read timeout is reported as -1101. Any failure returns before the
                    // completion check, and the finally still closes both sockets and the cache
                    // stream.
                    if (e instanceof SocketTimeoutException)
                        error(-1101, 0);
                    return;
                } finally {
                    closeSockets();
                }
                // For a fresh download the length is the one requestServer saved from the 200
                // response.
                if (!isFormLocalFile) {
                    try {
                        contentLength = Integer.parseInt(cacheFileProps.getProperty("Content-Length"));
                    } catch (Exception e) {
                    }
                }
                try {
                    LogUtil.i(TAG, "contentLength :" + contentLength + "cacheFile.length() :" + cacheFile.length());
                    // The file counts as complete only when its size equals the positive length.
                    // The id is then marked cached, and the player's intent for state 200200 is
                    // broadcast with the id, path and length.
                    if (contentLength != null && contentLength > 0 && cacheFile.length() == contentLength) {//原本连结时是无数据 或者接着缓存失败 属于contentLength ==0的话
                        ArticleManager.saveCacheState(mId, true);
                        Intent intent = localPlayer.getBroadCast(200200);
                        intent.putExtra("cacheId", mId);
                        intent.putExtra("cachePath", cacheFile.getAbsolutePath());
                        intent.putExtra("contentLength", contentLength);
                        BaseApplication.getInstance().sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    closeSockets();
                }
            } catch (Exception e) {
                closeSockets();
            }
        }

        private void requestServer(HttpGetProxyUtils proxyUtils, String body,
                                   boolean isSendRH) {
            InputStream readIn;
            try {
                // Any earlier server stream is closed first, so at most one is open per session.
                if (sckServer != null) {
                    sckServer.close();
                    sckServer = null;
                }
            } catch (Exception e) {
                sckServer = null;
            }
            try {
                HttpResponse response = null;
                try {
                    response = proxyUtils.getHttpResponse(mUrl, body);
                } catch (Exception e) {
                    // A connect or socket timeout is reported as -1101 and retried once; a second
                    // failure, or any other error, leaves sckServer null.
                    if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
                        error(-1101, 0);
                        response = proxyUtils.getHttpResponse(mUrl, body);
                    } else throw e;
                }
                int status = response.getStatusLine().getStatusCode();
                // Statuses other than 200 and 206 leave sckServer null, so run sends the player no
                // body.
                if (200 != status && 206 != status)
                    return;
                if (isSendRH) { //获取客户端 服务器的输入流
                    // Header toString yields "Name: value" lines, so the server's Content-Range
                    // and Content-Length are copied as they are. The type is always audio/mpeg and
                    // the connection is always closed.
                    StringBuilder sBuffer = new StringBuilder();
                    if (200 == status)
                        sBuffer.append("HTTP/1.1 200 OK");
                    else
                        sBuffer.append("HTTP/1.1 206 Partial Content");
                    sBuffer.append("\r\n");
                    sBuffer.append("Content-Type: audio/mpeg\r\n");
                    sBuffer.append("Connection: close\r\n");
                    if (response.getFirstHeader("Content-Range") != null)
                        sBuffer.append(response.getFirstHeader("Content-Range")).append("\r\n");
                    Header header = response.getFirstHeader("Content-Length");
                    if (header != null)
                        sBuffer.append(header).append("\r\n");
                    proxyUtils.sendToMP(sBuffer.append("\r\n").toString().getBytes());
                    // Only a 200 length is stored, because a 206 length covers just the requested
                    // range.
                    if (200 == status && header != null) {
                        cacheFileProps.put("Content-Length", header.getValue());
                        PropertiesUtil.storeProps(cacheFileProps, mMediaFilePath + ".info");
                    }
                }
                // The body stream is handed to run through sckServer.
                readIn = response.getEntity().getContent();     //并且获取服务器的输入流
                sckServer = readIn;
            } catch (Exception e) {
                sckServer = null;
            }
        }
    }

}
