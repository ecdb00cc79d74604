package app.callbacks;

import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

/**
 * ViewTranslationRequest.Builder.setValue(String, TranslationRequestValue) wrapper.
 */
public final class TranslationRequestHelper {
  /**
   * Sets the text to translate.
   *
   * @param urlRequestBuilder request builder
   * @param translationRequestValue value
   */
  public static void setTranslationText(ViewTranslationRequest.Builder urlRequestBuilder,
      TranslationRequestValue translationRequestValue) {
    // Stores the value under the platform "android:text" key; the builder is changed in place.
    urlRequestBuilder.setValue("android:text", translationRequestValue);
  }
}
