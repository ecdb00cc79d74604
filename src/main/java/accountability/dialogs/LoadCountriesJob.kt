/*
 * Builds the country list for a SelectCountryDialog from the device's available locales, then
 * hands it to the dialog's adapter on the main thread. invoke filters locales down to named
 * countries, keeps one locale per display name, and turns each into a SelectAppModel sharing one
 * icon. It sorts them by name behind a leading placeholder entry. The result is stored in
 * dialog.items before the UI update, and SearchTextWatcher later filters that same list.
 */
package accountability.dialogs

import app.blocker.prompts.CommonUtils
import logging.AppLogger
import app.ui.context.ContextDrawables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import org.syretec.torlelio.model.SelectAppModel
import java.util.Locale

class LoadCountriesJob(private val scope: CoroutineScope, private val dialog: SelectCountryDialog) {
    suspend fun invoke() {
        val countries = ArrayList<SelectAppModel>()
        val locales = Locale.getAvailableLocales()
        val list = ArrayList<Locale>()
        for (locale in locales) {
            val displayCountry = locale.displayCountry
            // Language-only locales have no country, so their display country is empty and they
            // are dropped here.
            if (displayCountry.trim().isNotBlank()) {
                // Skips locales whose region code is numeric
                if (locale.country.toIntOrNull() == null) {
                    list.add(locale)
                }
            }
        }
        val hashSet = HashSet<String>()
        val uniqueCountries = ArrayList<Locale>()


        for (locale in list) {
            // HashSet.add returns false for a name already seen, so only the first locale per
            // display name is kept; several language variants of one country yield a single entry.
            if (hashSet.add(locale.displayCountry)) {
                uniqueCountries.add(locale)
            }
        }


        val countryArray = uniqueCountries.map { locale ->
            Pair(locale.country, locale.displayCountry)
        }

        val context = dialog.context

        // If building one entry throws, the error is logged and only that country is left out.
        for (obj in countryArray.sortedWith(PairFirstComparator())) {
            try {
                val countryCode = obj.first
                val countryName = obj.second
                countries.add(SelectAppModel(countryCode, countryName, ContextDrawables.getContextDrawable(context, R.drawable.ic_png_icon)!!))
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
        val sortedCountries = ArrayList<SelectAppModel>()
        // The placeholder has an empty code and is added before the sorted entries, so it stays at
        // index 0 in both the sorted and the fallback path.
        val pleaseSelectString = context.getString(R.string.please_select)
        val pleaseSelectModel = SelectAppModel("", pleaseSelectString, context.getDrawable(R.drawable.ic_png_icon)!!)
        sortedCountries.add(pleaseSelectModel)
        try {
            val sortedList = countries.sortedWith(AppNameComparator())
            sortedCountries.addAll(sortedList)
            dialog.items = sortedCountries
        } catch (e: Exception) {
            sortedCountries.addAll(countries)
            dialog.items = sortedCountries
            AppLogger.error(e)
        }

        // Adapter and view changes are posted to the main dispatcher because invoke itself may run
        // off the main thread.
        scope.launch(Dispatchers.Main) {
            try {
                dialog.adapter.setList(dialog.items)
                val binding = dialog.binding
                CommonUtils.toggleViewState(null, binding.progressBar, true, binding.listContainer)
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }
}
