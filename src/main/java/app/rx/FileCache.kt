package app.rx

import com.zenlero.root.zenlero_android.app.App
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileCache {

	/**
	 * Save byte array to file in cache dir of the App
	 *
	 * @param imageName Name of the file fot refer
	 * @param imageBytes Image in Byte Array
	 */
	@Throws(IOException::class)
	fun saveToCache(imageName: String, imageBytes: ByteArray) {
		val path = App.context.cacheDir.getAbsolutePath() + "/"
		// An existing file with the same name is truncated and overwritten.
		val output = FileOutputStream(File(path + imageName))

		val bufferedOutputStream = BufferedOutputStream(output, 8192)

		// close() flushes the 8 KB buffer; without it the file can be left incomplete.
		bufferedOutputStream.use {
			it.write(imageBytes)
		}
	}

	/**
	 * Find file by path and name
	 *
	 * @return String path to file in cache
	 */
	fun getCachedFilePath(fileName: String): String? {
		// The system may clear cacheDir at any time, so a path returned earlier can stop existing.
		val path = App.context.cacheDir.getAbsolutePath() + "/"
		val file = File(path + fileName)

		// Null means nothing is cached under this name right now.
		if (!file.exists()) return null

		return file.getAbsolutePath()
	}

	/**
	 * Either file in cache folder
	 *
	 * @param fileName Name of the file in cache
	 * @return is file exists
	 */
	fun isCached(fileName: String): Boolean {
		val path = App.context.cacheDir.getAbsolutePath() + "/"
		val file = File(path + fileName)

		return file.exists()
	}


	private val TAG = "#MY " + FileCache::class.java.simpleName
}
