package com.youdao.localtransengine;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 离线翻译工具类
 */
public class TransEngine {

	private static final int OUTPUT_LIMIT = 1000;

	private static String[] EN_CN_TRANS_ARRAY = { "e2c", "c2e" };

	private static boolean isLoadSucceed = true;

	private String _OfflinePackagesFilePath = "";

	private Pattern PATTERN_CN;

	/**
	 * 请调用 instance() 方法获得本类对象
	 */
	private TransEngine() {
	}

	/**
	 * 获取唯一实例对象
	 * 
	 * @return 本类实例对象
	 */
	public static TransEngine instance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 设置离线词典文件地址
	 * 
	 * @param path
	 *            离线词典文件地址
	 */
	public void init(String path) {
		_OfflinePackagesFilePath = path;
	}

	/**
	 * 是否已安装离线包
	 * 
	 * @return 离线包安装状态，true 为已经安装，反之未安装
	 */
	public boolean has_EN_CN_package() {
		boolean ret = false;
		try {
			if (!isLoadSucceed) {
				ret = false;
			} else if (TextUtils.isEmpty(_OfflinePackagesFilePath)) {
				ret = false;
			} else {
				int res = -1;
				// Both directions must initialise with 0. The loop stops at the first failure, and
				// on success the last native init made was for "c2e".
				for (String item : EN_CN_TRANS_ARRAY) {
					res = init(_OfflinePackagesFilePath, item);
					if (res != 0) {
						ret = false;
						break;
					}
					ret = true;
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			ret = false;
		}
		return ret;
	}

	/**
	 * 初始化英译汉离线词典
	 * 
	 * @return 初始化状态，true 为初始化完成，反之未初始化。
	 */
	public boolean initE2C() {
		boolean ret = false;
		try {
			int res = init(_OfflinePackagesFilePath, "e2c");
			ret = res == 0;
		} catch (Throwable e) {
			ret = false;
		}
		return ret;
	}

	/**
	 * 初始化汉译英离线词典
	 * 
	 * @return 初始化状态，true 为初始化完成，反之未初始化。
	 */
	public boolean initC2E() {
		boolean ret = false;
		try {
			int res = init(_OfflinePackagesFilePath, "c2e");
			ret = res == 0;
		} catch (Throwable e) {
			ret = false;
		}
		return ret;
	}

	/**
	 * 离线翻译文件设置，为实现中英相互翻译，设置内容为 "e2c" 和 "c2e"
	 * 
	 * @param trans_pair
	 *            翻译方向，"e2c" 代表英译汉，"c2e" 代表汉译英
	 * @param path
	 *            文件存放目录
	 * @return 执行结果，0 代表执行成功，底层库未加载返回 -2，失败返回其他数值
	 */
	private int init(String path, String trans_pair) {
		if (!isLoadSucceed) {
			return -2;
		} else {
			TransEngine engine = instance();
			return engine.init(trans_pair.getBytes(), path.getBytes(), OUTPUT_LIMIT);
		}
	}

	/**
	 * 获取已安装离线包列表
	 * 
	 * @return null 路径未设置或不存在<br>
	 *         list 已安装列表
	 */
	private ArrayList getInstalledOfflinePackages() {
		if (TextUtils.isEmpty(_OfflinePackagesFilePath)) {
			return null;
		}

		File path = new File(_OfflinePackagesFilePath);

		ArrayList list = null;
		if (path.exists()) {
			list = new ArrayList();
			for (File item : path.listFiles()) {
				if (item.isDirectory()) {
					list.add(item.getName());
				}
			}
		}
		return list;
	}

	/**
	 * 释放资源
	 */
	public void close() {
		if (!isLoadSucceed) {
			return;
		}
		instance().destroy();
	}

	/**
	 * 判断句子是否包含汉字，汉字的 unicode 范围：\u4e00-\u9fa5
	 *
	 * @param sent
	 *            被检测句子
	 * @return true 为包含中文，false 为非包含中文
	 */
	public boolean isCnSent(String sent) {
		if (PATTERN_CN == null) {
			// Compiled on first use and then reused.
			PATTERN_CN = Pattern.compile("([\\u4e00-\\u9fa5]+)");
		}
		Matcher m = PATTERN_CN.matcher(sent);
		return m.find();
	}

	/**
	 * 离线翻译翻译方法
	 * 
	 * @param src
	 *            待翻译文本
	 * @return 已完成翻译文本<br>
	 *         空字符串 底层库未加载或翻译出错<br>
	 *         非空字符串 已翻译句子，内容过长时返回提示文本
	 */
	public String trans(String src) {
		// Throwable is caught so a null src or a native error yields "" rather than an exception.
		try {
			if (!isLoadSucceed) {
				return "";
			} else {
				TransEngine engine = instance();
				// The output buffer has OUTPUT_LIMIT bytes, the same limit passed to the native
				// init, so both sides agree on how much the result may hold.
				byte[] dst = new byte[OUTPUT_LIMIT];
				int res = engine.translatorPara(src.getBytes(), dst);
				if (res == -1) {
					return "翻译内容过长，请尝试分段翻译。";
				} else {
					// res is taken as the number of bytes written into dst. Any other negative
					// value throws here, and the catch below turns that into "".
					return new String(dst, 0, res);
				}
			}
		} catch (Throwable e) {
			return "";
		}
	}

	//////
	// 单例模式内部实现
	///////////

	private static class SingletonHolder {
		/**
		 * Created once, on the first call to instance(), by class initialisation.
		 */
		private final static TransEngine INSTANCE = new TransEngine();
	}

	//////
	// NDK　实现
	/////////

	static {
		try {
			// If the library fails to load, isLoadSucceed stays false, and init, trans and
			// has_EN_CN_package then return -2, "" or false without calling native methods.
			System.loadLibrary("localTransEngine");
		} catch (Throwable e) {
			isLoadSucceed = false;
		}
	}

	/**
	 * 初始化底层库
	 * 
	 * @param sType
	 *            设置翻译类型 e2c 英→中 c2e 中→英
	 * @param sLdbPara
	 *            设置底层库需要的关联词典目录
	 * @param iOut_wrd_lim
	 *            底层库翻译后输出单词句子限长
	 * @return 执行结果
	 */
	private native int init(byte[] sType, byte[] sLdbPara, int iOut_wrd_lim);

	/**
	 * 数据格式校验
	 * 
	 * @return 执行结果
	 */
	private native int checkData(byte[] sType, byte[] sLdbPara);

	/**
	 * 翻译方法
	 * 
	 * @param src
	 *            待翻译原句
	 * @param dst
	 *            翻译结果
	 * @return 执行结果
	 */
	private native int translatorPara(byte[] src, byte[] dst);

	/**
	 * 注销底层库
	 * 
	 * @return 执行结果
	 */
	private native int destroy();

}
