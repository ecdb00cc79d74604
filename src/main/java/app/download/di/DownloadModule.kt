/*
 * Builds the download feature's collaborators by hand from one application context. The
 * dispatcher, directory, mapper, string, plural, context-holder and random providers are created
 * lazily on first use and shared by every factory method, while each factory call returns new
 * objects. createDownloadUseCase wires an OkHttp client with header logging and a progress
 * interceptor into Retrofit, then pairs the resulting repository with a step that saves an input
 * stream to a file. The other factories assemble the notification mapper, transfer progress
 * formatter, storage helper and string holder from the same shared providers.
 */
package app.download.di

import app.download.DownloadFileUseCase
import app.download.SaveInputStreamAsFileOnDownloadDir
import app.download.StringResources
import app.download.UniqueFileNameUseCase
import app.download.notify.NotificationModelMapper
import app.download.notify.TransferProgressFormatter
import app.filedownload.worker.PluralProvider
import app.filedownload.worker.WorkerContextHolder
import app.filedownload.worker.StringProvider
import app.format.DecimalFormatter
import app.format.TimingRecord
import app.strings.StringProviderHolder
import retrofit2.Retrofit
import app.download.mapper.ProgressMapper
import app.provider.DispatcherProvider
import app.provider.ExternalFileDirProvider
import app.download.provider.RandomProvider
import app.download.repository.DownloadFileRepository
import app.download.api.ApiService
import app.download.interceptor.ProgressNetworkInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.download.listener.DownloadProgressListener
import app.download.storage.StorageHelper
import java.util.concurrent.TimeUnit
import app.progress.ProgressEstimator
import android.content.Context

class DownloadModule(val applicationContext: Context) {

    private val dispatcherProvider by lazy { DispatcherProvider() }

    private val externalFilePathProvider by lazy { ExternalFileDirProvider() }

    private val mapper by lazy { ProgressMapper() }

    private val stringProvider by lazy { StringProvider(applicationContext) }

    val notificationModule = NotificationModule()

    private val pluralProvider by lazy { PluralProvider() }

    private val drawableProvider by lazy { WorkerContextHolder(applicationContext) }

    private val randomProvider by lazy { RandomProvider() }

    /**
     * Must be assigned before createDownloadUseCase runs, because the progress interceptor is
     * given it there; until then, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadProgressListener: DownloadProgressListener

    fun createDownloadUseCase(): DownloadFileUseCase {
        // A new client and Retrofit instance are built on every call, each capturing whichever
        // listener is assigned at that moment.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.HEADERS
            })
            .addNetworkInterceptor(ProgressNetworkInterceptor(downloadProgressListener))
            .retryOnConnectionFailure(true)
            .connectTimeout(1, TimeUnit.MINUTES)

        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(okHttpClientBuilder.build())
            .build()

        val service = retrofit.create(ApiService::class.java)
        val repository = DownloadFileRepository(service, mapper)
        val saveInputStreamToFile = SaveInputStreamAsFileOnDownloadDir(
            dispatcherProvider, externalFilePathProvider, applicationContext
        )
        return DownloadFileUseCase(repository, saveInputStreamToFile)
    }

    fun createStorageHelper() = StorageHelper(applicationContext)

    fun createDownloadNotifier(): NotificationModelMapper {
        return NotificationModelMapper(
            randomProvider,
            stringProvider,
            drawableProvider,
            dispatcherProvider,
            fileNameProvider = notificationModule.createFileNameProvider(),
            getUniqueFileNameUseCase = UniqueFileNameUseCase(dispatcherProvider, externalFilePathProvider)
        )
    }

    fun createProgressEstimatorUseCase(): TransferProgressFormatter {
        return TransferProgressFormatter(
            sizeEstimatorProvider = DecimalFormatter(stringProvider),
            getLongAsStringHumanReadableTimeUseCase = StringResources(stringProvider, pluralProvider),
            timeEstimatorProvider = TimingRecord(),
            progressEstimatorProvider = ProgressEstimator()
        )
    }

    fun createNotificationFormatter() = StringProviderHolder(stringProvider)
}
