/*
 * Names of folders and files used for app storage, job logs, temporary data and FFmpeg output.
 */
package com.samsung.common.ffmpeg

const val APP_FILE_FOLDER = "files"
const val JOB_LOG_FOLDER = "jobLogs"
const val APP_TEMP_FOLDER = "temp"
const val JOB_TEMP_FOLDER = "jobTemp"
const val FFMPEG_FILE = "ffmpeg"
const val FFMPEG_SIZE_FILE = "ffmpeg_size.txt"
const val FFMPEG_TEMP_OUTPUT_FILE = "ffmpeg_out.temp"
