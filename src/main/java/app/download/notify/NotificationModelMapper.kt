/*
 * Groups the providers and the use case that MapDataToModelCoroutine and NotificationIconLoader
 * need into one holder with no logic of its own; drawables use drawableProvider's context.
 */
package app.download.notify

import app.download.UniqueFileNameUseCase
import app.filedownload.worker.StringProvider
import app.filedownload.worker.WorkerContextHolder
import app.download.di.FileNameProvider
import app.download.provider.RandomProvider
import app.provider.DispatcherProvider

class NotificationModelMapper(
    val randomProvider: RandomProvider,
    val stringProvider: StringProvider,
    val drawableProvider: WorkerContextHolder,
    val dispatcherProvider: DispatcherProvider,
    val fileNameProvider: FileNameProvider,
    val getUniqueFileNameUseCase: UniqueFileNameUseCase
)
