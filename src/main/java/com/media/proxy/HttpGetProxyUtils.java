/*
 * Relays audio bytes to a connected local player socket, either from a local cache file or from
 * live data, and builds the HTTP response headers the player receives. Live chunks sent through
 * sendToMP(byte[], int) are also appended to the cache stream given at construction, so every send
 * method shares the socket and the cache stream. getHttpResponse fetches the remote source,
 * passing on the start of the player's Range request, and getContentLength asks the server for the
 * total size. getResponseHeader returns header bytes that go on the socket ahead of the body data.
 */
package com.media.proxy;

import com.quaviza.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpGetProxyUtils {
	public static final String TAG = "HttpGetProxy";
	//本地播放器的连接
	private Socket mSckPlayer;
	/**
	 * May be null, in which case writeToCache writes nothing.
	 */
	FileOutputStream cacheStream;
	
	public HttpGetProxyUtils(Socket socket,FileOutputStream cacheFileOutputStream) {
		mSckPlayer = socket;
		cacheStream = cacheFileOutputStream;
	}
	/**
	 * 发送到MediaPlayer
	 */
	public int sendPrebufferToMP(File cacheFile, long inByteCount) throws Exception {
		long ms = System.currentTimeMillis();
		FileInputStream fInputStream=null;
		int sendSzie = 0;
		byte[] buffer = new byte[1024];
		int size;
		//预缓冲大小超过缓存文件时不读取
		if (inByteCount > cacheFile.length()) {
			LogUtil.i(TAG, ">>>不读取预加载文件 range:" + inByteCount+",buffer:" + cacheFile.length());
			return 0;
		}
		
		try {
			fInputStream = new FileInputStream(cacheFile);
			if (inByteCount > 0) {
				 // Moves past the first inByteCount bytes by reading them into a throwaway array
				 // of that size; the logged value is the count this single read returned.
				 long skip = fInputStream.read(new byte[(int) inByteCount]);
				LogUtil.i(TAG, ">>>skip:" + skip);
			}
			// Streams the rest of the file to the player 1024 bytes at a time, so sendSzie counts
			// only the bytes after the offset.
			while ((size = fInputStream.read(buffer)) != -1) {
				mSckPlayer.getOutputStream().write(buffer, 0, size);
				sendSzie += size;
			}
			mSckPlayer.getOutputStream().flush();
			LogUtil.i(TAG, ">>>读取预加载耗时:"+(System.currentTimeMillis()-ms));
			LogUtil.i(TAG, ">>>读取完毕...下载:" + cacheFile.length() + ",读取:" + sendSzie);
		} catch (Exception e) {
			throw e;
		} finally {
			if (fInputStream != null) {
				try {
					fInputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return sendSzie;
	}
	/**
	 * 发送在线数据到MediaPlayer
	 */
	public void sendToMP(byte[] recBuffer, int length) throws IOException {
		mSckPlayer.getOutputStream().write(recBuffer,0, length);
		mSckPlayer.getOutputStream().flush();
		// Each live chunk goes to the player first and then to the cache; a failed cache write is
		// swallowed in writeToCache.
		writeToCache(recBuffer, length);
	}
	/**
	 * 发送缓存数据到MediaPlayer
	 */
	public void sendToMP(byte[] readData) throws IOException {
		if (readData.length == 0)
			return;
		mSckPlayer.getOutputStream().write(readData);
		mSckPlayer.getOutputStream().flush();
	}
	/**
	 * 写入到缓存文件
	 */
	public void writeToCache(byte[] readData, int length) {
		try {
			if (cacheStream != null) {
				// A length of -1 means write the whole array, skipping an empty one; any other
				// length writes that many leading bytes.
				if (-1 == length) {
					if (readData.length != 0) {
						cacheStream.write(readData);
						cacheStream.flush();
					}
				} else {
					cacheStream.write(readData, 0, length);
					cacheStream.flush();
				}
			}
		} catch (IOException e) {
			
		}
	}

	public HttpResponse getHttpResponse(String srcUrl,String clientReadStr) throws Exception {
		HttpResponse response = null;
		BasicHttpParams httpParams = new BasicHttpParams();
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(httpParams, 30*1000);
		HttpConnectionParams.setSoTimeout(httpParams, 30*1000);

		HttpGet httpGet = new HttpGet(srcUrl);
		httpGet.setHeader("User-Agent", "evbedor(MediaProxy)");
		httpGet.setHeader("Connection", "close");
		// Only the start offset of the player's Range is passed on, as the open range "bytes=N-",
		// so any end the player asked for is dropped.
		if(clientReadStr.contains("Range: bytes=")){
			String range=Utils.getSubString (clientReadStr, "Range: bytes=", "-");
			httpGet.setHeader("Range", "bytes="+range+"-");
		}
			
		response = httpClient.execute(httpGet);
		return response;
	}
	
	/**
	 * 获取需要缓存的mp3的总大小 bytes
	 */
	public int getContentLength(String srcUrl){
		HttpURLConnection conn = null;
		try {
			URL url = new URL(srcUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Any status other than 200, or any exception, yields 0; a response without a length
			// makes getContentLength return -1.
			if(HttpURLConnection.HTTP_OK == conn.getResponseCode()){
				return conn.getContentLength();
			}
		} catch (Exception e) {
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return 0;
	}
	
	
	/**
	 * 构建ResponseHeader
	 */
    public byte[] getResponseHeader(int responseState,int contentLength,int rangeStart,int rangeEnd){
    	if (HttpURLConnection.HTTP_PARTIAL == responseState) {
			int contentEnd =0;
			// rangeEnd is treated as exclusive. With start 100, end 500 and total 1000, the header
			// reads "bytes 100-499/1000" with Content-Length 400. With rangeEnd -1 it reads
			// "100-999/1000" with length 900.
			if(rangeEnd != -1)
				contentEnd = rangeEnd - 1;
			else
				contentEnd = contentLength - 1;
			return (String.format(
					"HTTP/1.1 206 Partial Content\r\n"
							+ "Content-Type: audio/mpeg\r\n"
							+ "Connection: close\r\n"
							+ "Content-Range: bytes %d-%d/%d\r\n"
							+ "Content-Length: %d\r\n" + "\r\n", rangeStart,
					contentEnd, contentLength, contentEnd - rangeStart + 1))
					.getBytes();
		} else if (HttpURLConnection.HTTP_OK == responseState) {
			return(String.format("HTTP/1.1 200 OK\r\n" +
					"Content-Type: audio/mpeg\r\n" +
					"Connection: close\r\n"+
					"Content-Length: %d\r\n"+
					"\r\n", contentLength)).getBytes();
		}
    	// Statuses other than 200 and 206 yield null.
    	return null;
    }

}
