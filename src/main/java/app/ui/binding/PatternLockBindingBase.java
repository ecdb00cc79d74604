package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternLockBindingBase
extends D1.e_2 {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PatternLockView patternLockView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * Fields are assigned by position: image, pattern view, message text, then title text.
     * Swapping the two TextView arguments silently swaps the messageText and titleText fields.
     */
    public PatternLockBindingBase(Object object, View view, ImageView imageView, PatternLockView patternLockView, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.imageView = imageView;
        this.patternLockView = patternLockView;
        this.messageText = textView;
        this.titleText = textView2;
    }
}
