/*
 * Serves profile screens: it registers and edits birth profiles with the server and the local
 * database, resolves the timezone for a birth place, formats place names from address components,
 * and checks or loads stored profiles. Network calls go through VolleyClientHelper, whose listener
 * callbacks post a Resource to a MutableLiveData that the method has already returned, so callers
 * observe the result later instead of waiting. Local storage uses a DailyHoroscopeDatabase that is
 * opened on first use. Several operations hand this view model and their result LiveData to helper
 * classes launched on Dispatchers.IO.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.model.HoroscopePurchaseData
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class UserViewModel(val context: Context):ViewModel(),LifecycleObserver {

    /**
     * getInstance runs only on the first read of database, so building the view model opens
     * nothing.
     */
    val databaseLazy:Lazy<DailyHoroscopeDatabase> = lazy {
        DailyHoroscopeDatabase.getInstance(context)
    }

    val database:DailyHoroscopeDatabase
    get()= databaseLazy.value



    companion object{
        /**
         * Codes 5 and 6 map to their own messages; every other code, including 0, gets the
         * cancelled message.
         */
        fun getPlaceErrorMessage(errCode:Int,context: Context):String{
            return when(errCode){
                5->context.getString(R.string.place_result_error)
                6->context.getString(R.string.place_api_error)
                else->context.getString(R.string.place_cancelled)
            }
        }
    }

    /**
     * Maps the app's package prefix to a code string. For example, a package starting
     * "com.alvorio.horoscope.tamil" gives "0" and a bengali one gives "2". An unlisted or empty
     * package keeps the default "1".
     */
    fun getLanguageCodeForPackage():String{
        var languageCode = "1"

        val packageName = context.packageName
        if (packageName != null) {
            if (packageName.length > 0)
                languageCode = if (packageName.startsWith("com.alvorio.horoscope.malayalam")) "3" else if (packageName.startsWith("com.alvorio.horoscope.tamil") || packageName.startsWith(
                        "com.alvorio.horoscope.kannada") || packageName.startsWith("com.alvorio.horoscope.telugu")) "0" else if (packageName.startsWith(
                        "com.alvorio.horoscope.bengali")) "2" else "1"
        }
        return languageCode
    }

    fun buildPlaceName(placeListResponse: PlaceListResponse):String{
        val addressComponents = placeListResponse.address_components

        // Assumes at least four address components; a shorter list or a null list
        // yields "null" parts in the name.
        val userPob = addressComponents?.getOrNull(0)?.long_name
        // Index 1 is skipped. For Kochi, Ernakulam, Kerala, India this gives "Kochi,Kerala,India"
        // with no spaces, and an empty third part gives "Kochi,India".
        val timezone1 = addressComponents?.getOrNull(2)?.long_name
        val country = addressComponents?.getOrNull(3)?.long_name

        val place = if(timezone1.isNullOrEmpty()){
            userPob+","+country
        }else{
            userPob+","+timezone1+","+country
        }

        return place
    }

    /**
     * Returns the LiveData immediately, and the server reply decides the outcome later. Only a
     * non-empty reply stores the profile locally.
     */
    fun addProfile(input:String,userProfile: UserVarients): MutableLiveData<Resource<Long>> {
        val profileAddedLiveData = MutableLiveData<Resource<Long>>()
        try {

            viewModelScope.launch {

                val params = hashMapOf<String, String>()
                params.put("input", input)
                // The request type is sent as StaticMethods.md5 of a fixed action name, alongside
                // the caller's input string.
                params.put("rt", StaticMethods.md5("ADD-PROFILE"))

                val volleyDataListener = object:VolleyDataListener{
                    override fun OnServerDataCompleted(response: String) {
                        // Any non-empty body counts as success; its content is not inspected.
                        val isEmpty = response == ""
                        if (!isEmpty) {
                            // The row id from insertUser becomes the SUCCESS payload. An empty
                            // reply instead posts ERROR with an empty message and inserts nothing.
                            val dbId = database.insertUser(userProfile)
                            profileAddedLiveData.postValue(Resource(Status.SUCCESS,dbId,null))
                        }
                        else{
                            profileAddedLiveData.postValue(Resource(Status.ERROR,null,""))
                        }
                    }

                    override fun OnErrorReturned(error: VolleyError) {
                        // postValue is used in every callback because it may be called from any
                        // thread and delivers the latest value on the main thread.
                        profileAddedLiveData.postValue(Resource(Status.ERROR,null,error.toString()))
                    }

                }

                val volleyClient = VolleyClientHelper(volleyDataListener)
                volleyClient.getData(context,"https://apps.horoscope.example/horo/appcontroller.php",params)
            }

        }catch (ex:Exception){
            profileAddedLiveData.postValue(Resource(Status.ERROR,null,ex.toString()))}
        return profileAddedLiveData
    }

    /**
     * Parses dob and tob together as "dd-MM-yyyy hh:mm a" on a 12-hour clock, for example
     * "05-03-1990 07:30 PM". If parsing fails, the current time is used instead.
     */
    fun fetchTimezone(latlng:LatLng,dob:String,tob:String):MutableLiveData<Resource<String>> {
        val timezoneResultLiveData = MutableLiveData<Resource<String>>()
        viewModelScope.launch {
            var date:Date = Date()
            val formater = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)

            try {
                date = formater.parse("$dob $tob")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Divided by 1000 below because the timestamp parameter is sent in whole seconds: for
            // example, 1000000000500 ms becomes 1000000000.
            val millisSinceEpochdate = date.time

            val params = HashMap<String, String>()

            // Latitude and longitude are joined by a comma in the location parameter.
            val url: String = (("https://apps.horoscope.example/placesapi/timezoneapi.php?location=" + latlng.latitude
                    .toString() + "," + latlng.longitude + "&timestamp=" + millisSinceEpochdate / 1000
                    + "&key=" + "&platform=android"))


            val volleyDataListener = object:VolleyDataListener{
                override fun OnErrorReturned(error: VolleyError) {
                    timezoneResultLiveData.postValue(Resource(Status.ERROR,null,error.toString()))
                }

                override fun OnServerDataCompleted(response: String) {
                    try {
                        // An empty reply skips the calculation but still posts SUCCESS; only an
                        // exception from timezoneCalculation posts ERROR.
                        if (response != "") {
                            StaticMethods.timezoneCalculation(response, latlng, context)
                        }
                        timezoneResultLiveData.postValue(Resource(Status.SUCCESS,"SUCCESS",null))
                    }catch (ex:Exception){
                        timezoneResultLiveData.postValue(Resource(Status.ERROR,null,ex.toString()))
                    }

                }

            }

            val volleyDataHelper = VolleyClientHelper(volleyDataListener)
            volleyDataHelper.getData(context, url, params)
        }

        return timezoneResultLiveData
    }

    /**
     * Applies a fixed timezone response instead of querying the server. Its rawOffset of 19800
     * seconds is 5.5 hours, matching the "05.30E" field. A null location posts ERROR without
     * calling timezoneCalculation.
     */
    fun applyDefaultTimezone(latLng: LatLng?):MutableLiveData<Resource<String>>  {
        val timezoneResultLiveData = MutableLiveData<Resource<String>>()
        viewModelScope.launch {

            try {
                if (latLng != null) {
                    // Fallback timezone response for India Standard Time
                    val toShow = "{ \"dstOffset\" : 0, \"rawOffset\" : 19800, \"status\" : \"OK\", \"timeZoneId\" : \"Asia/Calcutta\"," +
                    " \"timeZoneName\" : \"India Standard Time\", \"timezone\":\"05.30E\"}"
                    StaticMethods.timezoneCalculation(toShow, latLng, context)
                    timezoneResultLiveData.postValue(Resource(Status.SUCCESS,"SUCCESS",null))
                }
                else timezoneResultLiveData.postValue(Resource(Status.ERROR,null,"Invalid data or latitude/longitude"))
            }
            catch (ex:Exception){
                timezoneResultLiveData.postValue(Resource(Status.ERROR,null,ex.toString()))
            }

        }

        return timezoneResultLiveData
    }

    /** A suggestion's text: its address parts, e.g. "Kochi, Ernakulam, Kerala, India". */
    fun getPlaceDisplayName(placeListResponse: PlaceListResponse): String =
        placeListResponse.address_components.orEmpty().mapNotNull { it.long_name }.joinToString(", ")

    /** Whether a stored profile already has this name. */
    fun checkUserExists(userName: String): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        // The checker receives the LiveData and posts the answer itself; the method returns before
        // the check runs.
        viewModelScope.launch(Dispatchers.IO) { UserExistenceChecker(this@UserViewModel, userName, result).check() }
        return result
    }

    /** Sends an edited profile; SUCCESS carries its row id once it is also stored locally. */
    fun editProfile(userProfile: String, index: Int, userVarients: UserVarients): MutableLiveData<Resource<Long?>> {
        val result = MutableLiveData<Resource<Long?>>()
        // The helper receives the result LiveData and posts the outcome; index is passed to it
        // unchanged.
        viewModelScope.launch(Dispatchers.IO) { EditUserProfileCoroutine(userProfile, index, this@UserViewModel, userVarients, result).run() }
        return result
    }

    fun getUser(userId: Long): MutableLiveData<Resource<UserVarients>> {
        val result = MutableLiveData<Resource<UserVarients>>()
        // userId is narrowed with toInt because the loader takes an Int.
        viewModelScope.launch(Dispatchers.IO) { UserVariantsLoader(result, this@UserViewModel, userId.toInt()).load() }
        return result
    }

    /**
     * Copies the profile's name and birth details into a HoroscopePurchaseData row and writes it
     * through markReportPurchased. The row is marked not updated and not deleted, with report type
     * "0", an empty report id, and the current language code as both user and report language.
     */
    fun saveProfileLocally(userProfile: UserVarients){
        try {
            val idx = StaticMethods.getLanguageCode(context)
            val userdata = HoroscopePurchaseData()
            userdata.userName = userProfile.userName
            userdata.userDob = userProfile.userDob
            userdata.userPob = userProfile.userPob
            userdata.userGender = userProfile.userGender
            userdata.userTob = userProfile.userTob
            userdata.isUpdated = "N"
            userdata.isDeleted = "N"
            userdata.reportType = "0"
            userdata.userLang = idx
            userdata.reportLanguage = idx
            userdata.reportId = ""

            database.markReportPurchased(userdata)

        }catch (ex:Exception){

        }
    }

}
