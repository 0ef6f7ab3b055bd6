/*
 * Two-level bitmap cache: an in-memory LRU map keyed by URL, backed by JPEG files in the app's
 * cache directory. loadBitmap checks memory first, then reads the file whose name comes from the
 * URL, and moves a disk hit into memory; saveImage writes files under the same name mapping.
 * Building an instance also starts a background thread that empties the external or internal cache
 * directory once it passes its size limit.
 */
package com.belromex.commons.shareutil;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片类缓存类
 */
public class ImageCache {
	private static final String TAG = ImageCache.class.getSimpleName();
	/**
	 * Capacity and entry sizes are both counted in kilobytes, see sizeOf.
	 */
	private LruCache<String, Bitmap> mLruCache;
	private Context context;
	public ImageCache(final Context context) {
		this.context = context.getApplicationContext();
		// maxMemory is in bytes, so this is kilobytes; a 256 MB heap gives 262144 KB and a 32768
		// KB cache.
		int size = (int) (Runtime.getRuntime().maxMemory() / 1024); // 最大内存
		int cache = size / 8; // 获取其中8分之一的内存
		mLruCache = new LruCache<String, Bitmap>(cache) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Bitmap cost in KB, matching the capacity unit; a 1000x1000 ARGB_8888 bitmap has
				// 4000 row bytes, so 4000*1000/1024 = 3906 KB.
				return value.getRowBytes() * value.getHeight() / 1024;
			}
		};
		// Cleanup runs off the calling thread, so construction returns before any files are
		// removed.
		new Thread(){
			public void run() {
				// cacheDirSize adds only direct children's lengths, so files inside subdirectories
				// are not counted.
				long externalSize = cacheDirSize(getExternalCacheDir());
				long privateSize = cacheDirSize(context.getCacheDir());
				// Float division here, so any size over 5 MB, such as 5.1 MB, triggers deletion.
				float externsl = Float.valueOf(externalSize) / (float) (1024 * 1024);
				if (externsl > 5) {
					Log.v(TAG, "开始删除文件");
					delete(getExternalCacheDir());
				}
				// Long division runs before the float conversion, so 1.9 MB becomes 1 and is kept;
				// deletion starts at 2 MB.
				float privates = (privateSize / (1024 * 1024));
				if (privates > 1) {
					Log.v(TAG, "开始删除文件");
					delete(context.getCacheDir());
				}
			}

		}.start();
	}

    /**
     * 加载本地图片
     *
     * @param url
     * @return
     */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public Bitmap loadBitmap(String url) {
		Bitmap bm = null;
		// 加载内存中的图片信息
		bm = getImage(url);
        // 若为 null，则加载硬盘中的图片
		if (bm == null) {
			// Memory miss falls back to the file cache; a disk hit is then stored in memory.
			bm = getCacheImage(url);
			if (bm != null) {
				// 成果加载到图片，然后缓存
				addImageCache(url, bm);
                bm = getImage(url);
			}else{
                bm = null;
            }
		}
		return bm;
	}

    /**
     * 添加图片到内存缓存
     *
     * @param key
     * @param bitmap
     */
	public void addImageCache(String key, Bitmap bitmap) {
		// An existing entry for the key is kept, so a second put with another bitmap is ignored.
		if (getImage(key) == null) {
			mLruCache.put(key, bitmap);
		}
	}

    /**
     * 获取内存中的图片
     *
     * @param key
     * @return
     */
	public Bitmap getImage(String key) {
		return mLruCache.get(key);
	}

    /***
     * 如果硬盘已挂载就返回SD卡的文件，否则返回内部存储器的文件 data/data/应用所在包名/cache/
     *
     * @return
     */
	private File getCacheFile() {
		File file = null;
		// 判断SD是否存在
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			file = getExternalCacheDir();
		} else {
			file = context.getCacheDir();
		}
		return file;
	}

    /**
     * 获取SD卡上的缓存目录
     *
     * @return
     */
	@SuppressLint("NewApi")
	private File getExternalCacheDir() {
		return context.getExternalCacheDir();
	}

	/**
	 * 把bitmap缓存到SD中（硬盘内存中）
	 *
	 * @param url 文件的url，唯一的标识
	 * @param bitmap 图片
	 * @return
	 */
	public boolean saveImage(String url, Bitmap bitmap) {
		url = url.replace("/", "_").replace(":", "&");
		File file = new File(getCacheFile(), url);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// JPEG at quality 70 drops any alpha channel; the finally block still flushes and
			// closes the stream.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
		} catch (FileNotFoundException e) {
			// Missing directory or unwritable file ends in the false return below.
			Log.e(TAG, "缓存图片的文件夹路径不存在");
		}finally{
			if(fos!=null){
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, "写入缓存图片的文件输出流关闭错误");
					e.printStackTrace();
				}
			}
		}
		return false;
	}

    /**
     * 从SD中（硬盘内存中）读取缓存的bitmap
     *
     * @param url 文件的url，唯一的标识
     * @return
     */
	@SuppressLint("NewApi")
	public Bitmap getCacheImage(String url) {
		Bitmap bm = null;
		url = url.replace("/", "_").replace(":", "&");
		File file = new File(getCacheFile(), url);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			// decodeStream gives null for undecodable data, and a missing file also leaves bm
			// null.
			bm = BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			Log.i(TAG, "缓存图片不存在");
		}finally{
			if(fis!=null){
				try {
					fis.close();
				} catch (IOException e) {
					Log.e(TAG, "读取缓存图片的文件输入流关闭错误");
					e.printStackTrace();
				}
			}
		}
		return bm;
	}

    /**
     * 获取缓存目录中文件的总大小
     *
     * @param dir
     * @return
     */
	private long cacheDirSize(File dir) {
		long dirSize = 0;
		if (dir != null && dir.exists() && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File file = new File(dir, children[i]);
				dirSize += file.length();
			}
		}
		return dirSize;
	}

	/**
	 * Static and synchronized, so deletions are serialized across instances; the top directory
	 * itself is kept, only emptied.
	 */
	private static synchronized void delete(File file) {
		if (file != null && file.exists() && file.isDirectory()) {
			String[] dir = file.list();
			for (int i = 0; i < dir.length; i++) {
				File file2 = new File(file, dir[i]);
				if (file2.isDirectory()) {
					delete(file2);
				}
				// Runs after the recursive call because a directory can only be deleted once it is
				// empty.
				file2.delete();
			}
			Log.v(TAG, "删除完成");
		}
	}
}
