/*
 * Runs one file download as a foreground WorkManager job, keeping a notification and an in-app
 * broadcast in step with its progress. doWork first calls onPrepared, which maps inputData into
 * the NotificationModel, builds the first notification and promotes the worker to the foreground.
 * It then hands the model's URL and name to the download use case. The worker registers itself as
 * the shared module's progress listener, so onProgress calls rebuild the notification at most once
 * a second. The result is either a tap-to-open success notification or a failure message; both use
 * a second notification id. model and notificationBuilder are lateinit and are set in onPrepared,
 * so every later step relies on that call having succeeded.
 */
package org.syretec.torlelio.utils.fileDownloderUtils.work

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import moduleholder.DownloadModuleHolder
import appcontext.AppContextProvider
import app.download.di.DownloadModule
import app.strings.StringProviderHolder
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception.NoConnectivityException
import org.syretec.torlelio.utils.fileDownloderUtils.util.CoroutineWorker
import app.download.listener.DownloadProgressListener
import logging.AppLogger
import app.download.notify.MapDataToModelCoroutine
import app.download.notify.NotificationModelMapper
import app.download.notify.TransferProgressFormatter
import app.download.storage.StorageHelper
import models.NotificationModel
import models.ProgressModel
import app.download.DownloadFileUseCase
import java.io.IOException
import java.util.concurrent.CancellationException

class DownloadFileNotificationWorker(
	appContext: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), DownloadProgressListener {
	
	private val downloader: DownloadFileUseCase
	private val progressTracker: TransferProgressFormatter
	
	private val stringProvider: StringProviderHolder
	private val notificationFactory: StorageHelper
	private val workerDependencies: NotificationModelMapper
	
	private val notificationManager: NotificationManagerCompat
	/**
	 * Assigned only in onPrepared. Reading it earlier throws, which is why the failure path checks
	 * isInitialized before using it.
	 */
	private lateinit var model: NotificationModel
	private lateinit var notificationBuilder: NotificationCompat.Builder
	
	/**
	 * Starting at zero means the first progress call always passes the one-second throttle in
	 * onProgress.
	 */
	private var lastUpdateTime: Long = 0
	
	/**
	 * The module lives in a process-wide holder and is created only by the first worker that finds
	 * it empty. Setting downloadProgressListener replaces any listener an earlier worker set, so
	 * progress reaches this instance.
	 */
	init {
		if (DownloadModuleHolder.notificationContainer == null) {
			DownloadModuleHolder.notificationContainer = DownloadModule(appContext.applicationContext)
		}
		val module = DownloadModuleHolder.notificationContainer!!
		module.downloadProgressListener = this
		downloader = module.createDownloadUseCase()
		progressTracker = module.createProgressEstimatorUseCase()
		
		stringProvider = module.createNotificationFormatter()
		notificationFactory = module.createStorageHelper()
		workerDependencies = module.createDownloadNotifier()
		
		notificationManager = NotificationManagerCompat.from(appContext)
	}
	
	companion object {
		@JvmStatic
		fun sendProgressBroadcast(fileUri: Uri?, progress: String) {
			val context = AppContextProvider.getAppContext()
			Intent("init").apply {
				setPackage(AppContextProvider.getAppContext().packageName)
				putExtra("progress", progress)
				fileUri?.let {
					putExtra("fileUri", it.toString())
				}
				context.sendBroadcast(this)
			}
		}
	}
	
	override fun onProgress(downloaded: Long, total: Long) {
		// Synchronized because progress can arrive from threads other than the worker's. For
		// example, if the last update was at time T, a call at T+400 ms is dropped, while one at
		// T+1000 ms updates the notification and moves lastUpdateTime.
		synchronized(this) {
			if (lastUpdateTime + 1000 <= System.currentTimeMillis()) { // Update at most once per second
				lastUpdateTime = System.currentTimeMillis()
				showProgressNotification(progressTracker.formatProgress(downloaded, total))
			}
		}
	}
	
	/**
	 * Flushes the output and closes the buffered input of the save stream. A read cut off this way
	 * reaches doWork as an IOException, and the "Stream closed" branch keeps that from posting a
	 * failure notification.
	 */
	override fun onStopped() {
		super.onStopped()
		val saveStream = downloader
			.saveStreamUseCase
		saveStream.outputStream
			?.flush()
		saveStream.bufferedInput
			?.close()
	}
	
	@SuppressLint("LaunchActivityFromNotification")
	override suspend fun doWork(): Result {
		return try {
			onPrepared()
			val file: Uri = downloader.download(
				url = model.filePath,
				fileName = model.fileName
			)
			createSuccessResult(file)
		} catch (e: Exception) {
			// The "fail" broadcast goes out for every exception, including cancellations that show
			// no notification.
			sendProgressBroadcast(null, "fail")
			// Cancellations and streams closed on stop are not reported to the user
			val text =
				when {
					e is CancellationException ->
						null
					
					e is IOException && e.message == "Stream closed" ->
						null
					
					e is NoConnectivityException ->
						stringProvider.resourceProvider.context.resources.getString(2131886919)
					
					else ->
						stringProvider.resourceProvider.context.resources.getString(2131886921)
				}
			
			// If mapping in onPrepared threw, model was never set and no failure notification is
			// built. The log and notification happen only when a message was chosen.
			if (text != null && ::model.isInitialized) {
				AppLogger.log("DownloadAPK==onFailed==>>$e")
				
				val model = model
				val context = notificationFactory.context
				notificationBuilder = NotificationCompat.Builder(context, model.channelId)
					.setContentTitle(context.getString(2131886920))
					.setContentText(text)
					.apply {
						setChannelId(model.channelId)
						setSmallIcon(model.iconRes)
						model.largeIcon?.let {
							setLargeIcon(it)
						}
						setOnlyAlertOnce(true)
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							setChannelId(model.channelId)
						}
					}
				
				// Below Android 13 no runtime permission is needed. On newer versions the
				// notification is skipped silently when POST_NOTIFICATIONS is not granted.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
					ContextCompat.checkSelfPermission(
						AppContextProvider.getAppContext(),
						Manifest.permission.POST_NOTIFICATIONS
					)
					== PackageManager.PERMISSION_GRANTED
				) {
					// Using notificationId + 1 keeps the result apart from the foreground progress
					// notification, which uses notificationId.
					notificationManager.notify(
						model.notificationId + 1,
						notificationBuilder.build()
					)
				}
			}
			
			// Every failure, silent or not, returns the exception's toString under ERROR_MESSAGE.
			Result.failure(
				workDataOf(
					"ERROR_MESSAGE" to e.toString()
				)
			)
		}
		
	}
	
	/**
	 * The order matters: the model must exist before the builder, and on Android O+ the channel
	 * must exist before the notification is posted. setForeground runs before the download starts.
	 */
	private suspend fun onPrepared() {
		model = MapDataToModelCoroutine(inputData, workerDependencies).mapDataToModel()
		notificationBuilder = notificationFactory.createNotificationBuilder(model, id)
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelId = model.channelId
			val channel = NotificationChannel(channelId, model.channelName, NotificationManager.IMPORTANCE_LOW)
			notificationManager.createNotificationChannel(channel)
		}
		
		val notification = notificationBuilder.build()
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			// On Android 14 and later, the three-argument constructor also passes a foreground
			// service type.
			setForeground(ForegroundInfo(model.notificationId, notification, 1))
		} else {
			@Suppress("DEPRECATION")
			setForeground(ForegroundInfo(model.notificationId, notification))
		}
		
	}
	
	/**
	 * Builds a fresh builder from the factory on each update instead of mutating the old one. A
	 * progress bar with max 100 uses the percentage directly. setForegroundAsync is used because
	 * this runs from the non-suspending onProgress.
	 */
	private fun showProgressNotification(progressUpdate: ProgressModel) {
		val progress = progressUpdate.percentage
		sendProgressBroadcast(null, progress.toString())
		
		notificationBuilder = notificationFactory.createNotificationBuilder(model, id)
			.setContentText(progressUpdate.message)
			.setProgress(100, progress, false)
		
		val notification = notificationBuilder
			.build()
		val foregroundInfo: ForegroundInfo =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				ForegroundInfo(model.notificationId, notification, 1)
			} else {
				ForegroundInfo(model.notificationId, notification)
			}
		
		setForegroundAsync(foregroundInfo)
	}
	
	private fun createSuccessResult(file: Uri): Result {
		sendProgressBroadcast(file, "success")
		
		val model = model
		var title = model.fileName
		val context = notificationFactory.context
		var text = context.getString(2131886918)
		// Both checks are case-sensitive substring matches. "TorleLio-2.apk" gets the
		// install-pending texts, while "torlelio.apk" keeps the file name and default text.
		if (model.fileName.contains(
				"apk"
			)
			&& model.fileName.contains("TorleLio")
		) {
			title = context.getString(R.string.launch_pending_apk_install)
			text = context.getString(R.string.success_alert_pending_apk_install)
		}
		
		// Open the file with a matching viewer, or fall back to sharing it
		val chooserTitle = model.fileName
		var intent = Intent(Intent.ACTION_VIEW)
		// The MIME type comes from the content resolver, and the same URI goes into clipData so
		// the read grant covers it.
		intent.setDataAndType(file, context.contentResolver.getType(file))
		intent.clipData = ClipData(
			chooserTitle,
			arrayOf(context.contentResolver.getType(file)),
			ClipData.Item(file)
		)
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		// When no app can view the type, the intent is replaced with an ACTION_SEND share of the
		// same URI, with the same read grant.
		if (intent.resolveActivity(context.packageManager) == null) {
			intent = Intent()
			intent.action = Intent.ACTION_SEND
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			intent.type = context.contentResolver.getType(file)
			intent.putExtra(Intent.EXTRA_STREAM, file)
		}
		// The notification id as request code keeps one PendingIntent per notification, and
		// FLAG_UPDATE_CURRENT refreshes its extras on each success.
		val pendingIntent = PendingIntent.getActivity(
			context,
			model.notificationId,
			Intent.createChooser(intent, chooserTitle),
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)
		AppLogger.log("file==>>$file")
		
		notificationBuilder = NotificationCompat.Builder(
			context,
			model.channelId
		)
			.setContentTitle(title)
			.setContentText(text)
			.setContentIntent(pendingIntent)
			.apply {
				setSmallIcon(model.iconRes)
				setChannelId(model.channelId)
				model.largeIcon?.let {
					setLargeIcon(it)
				}
				
				setOnlyAlertOnce(true)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					setChannelId(model.channelId)
				}
			}
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
			ContextCompat.checkSelfPermission(
				AppContextProvider.getAppContext(),
				Manifest.permission.POST_NOTIFICATIONS
			)
			== PackageManager.PERMISSION_GRANTED
		) {
			notificationManager.notify(
				model.notificationId + 1,
				notificationBuilder.build()
			)
		}
		
		// Returns the saved file's URI string under SUCCESS_DATA.
		return Result.success(
			workDataOf(
				"SUCCESS_DATA" to file.toString()
			)
		)
	}
	
}
