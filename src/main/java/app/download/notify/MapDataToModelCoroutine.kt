/*
 * Builds a NotificationModel from WorkManager input Data. Required keys are read with !!, so a
 * missing path or channel throws. The file name falls back to the text after the last '/' of the
 * path and is passed through the unique-name use case. The large icon is loaded on the IO
 * dispatcher before the model is returned.
 */
package app.download.notify

import androidx.work.Data
import kotlinx.coroutines.withContext
import models.NotificationModel

class MapDataToModelCoroutine(

    private val inputData: Data,
    private val mapper: NotificationModelMapper

) {

    suspend fun mapDataToModel():NotificationModel{

        val model = NotificationModel().apply {

            filePath = inputData.getString("FILE_PATH")!!

        }.apply {
            var name = inputData.getString("FILE_NAME")
            if (name == null) {
                name = filePath.substringAfterLast("/")
            }
            fileName =
                mapper.getUniqueFileNameUseCase(name!!)

        }.apply {
            channelId = inputData.getString("CHANNEL_ID")!!
            channelName = inputData.getString("CHANNEL_NAME")!!
        }.apply {
            notificationId = mapper.randomProvider.provideNotificationId()
            // The title falls back to the unique file name from the earlier apply block, so that
            // block must run first.
            title = inputData.getString("NOTIFICATION_TITLE") ?:
            fileName
            text = mapper.stringProvider.getNotificationText()
        }.apply { iconRes =  inputData.keyValueMap["APP_ICON"] as?  Int ?: -1 }

            model.largeIcon=    

                withContext(mapper.dispatcherProvider.io){
                NotificationIconLoader(inputData, mapper).getNotificationIcon()

            }


            return model

    }
}
