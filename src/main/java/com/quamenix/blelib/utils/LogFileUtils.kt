/*
 * Buffers log lines in a concurrent queue and drains them into one text file per day under the app
 * cache directory. addLogToQueue may run on any thread, even before writing starts. startWriting
 * launches an IO coroutine that appends all queued lines and flushes every 500 ms, and stopWriting
 * cancels it.
 */
package com.quamenix.blelib.utils

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @Description 将日志队列写入缓存目录下的文件
 */
object LogFileUtils {

    private var writeJob: Job? = null
    private val logQueue = ConcurrentLinkedQueue<String>()

    /**
     * 日志加到队列中
     */
    fun addLogToQueue(log: String) {
        // Stores each entry as epoch milliseconds, an equals sign, then the text.
        logQueue.add("${System.currentTimeMillis()}=$log")
    }

    /**
     * 启动协程写文件
     */
    fun startWriting(context: Context) {

        writeJob = CoroutineScope(Dispatchers.IO).launch {
            // The file name is computed once per job, so every line one job writes goes to the
            // same file however long it runs.
            val fileName = BleStringUtils.getCurrentDate("yyyy-MM-dd") + ".txt"
            val fileDir = context.cacheDir.absolutePath
            val logFile = File(fileDir, fileName)
            if (!logFile.exists()) {
                // Once per new day this deletes the earlier days' log files, and nothing else in
                // cacheDir.
                File(fileDir).listFiles { f -> f.name.matches(Regex("\\d{4}-\\d{2}-\\d{2}\\.txt")) }
                    ?.forEach { deleteFolderFile(it.absolutePath, true) }
                logFile.createNewFile()
            }
            val writer = FileWriter(logFile ,true) // 使用追加模式
            try {
                while (isActive) {
                    while (logQueue.isNotEmpty()) {
                        val log = logQueue.poll()
                        writer.append(log)
                        writer.append("\n")
                    }
                    writer.flush()
                    delay(500) // 定期刷新到文件
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Also reached on cancellation, because delay throws when stopWriting cancels the
                // job, so the file handle is always released.
                writer.close()
            }
        }
    }

    fun stopWriting() {
        writeJob?.cancel()
    }

    /**
     * Deletes children before their directory, so a directory goes only once it is empty; with
     * deleteThisPath false only the contents are removed, and each level catches and prints its
     * own errors.
     */
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!BleStringUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {
                    val files: Array<File> = file.listFiles()
                    for (file in files) {
                        deleteFolderFile(file.getAbsolutePath(), true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else if (file.listFiles().size == 0) {
                        file.delete()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
