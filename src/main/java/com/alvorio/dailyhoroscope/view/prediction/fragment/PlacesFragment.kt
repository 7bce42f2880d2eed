/*
 * Lets the user search a place by typing into an autocomplete field and picking from suggestions
 * fetched over the network. Typing goes through PlacesFilter to PlacesViewModel, and the fragment
 * observes placesLiveData. On each response it hides the progress bar and then does one of three
 * things: closes the host SolarPlacesActivity with result 7, shows the empty state, or rebuilds
 * the adapter with one formatted string per place. The places list keeps the raw responses in the
 * same order as the adapter's strings.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.view.prediction.activity.SolarPlacesActivity
import com.alvorio.dailyhoroscope.view.prediction.viewmodel.PlacesViewModel
import com.alvorio.horoscope.hindi.R

class PlacesFragment : Fragment() {

    /**
     * Holds only display strings, in the same order as places.
     */
    lateinit var adapter:PlaceSuggestionAdapter
    lateinit var viewModel: PlacesViewModel
    private lateinit var titleView: TextView
    lateinit var emptyView: TextView

    private lateinit var placeInput: AutoCompleteTextView

    /**
     * Shown by PlacesFilter when a search starts and hidden on every placesLiveData emission.
     */
    lateinit var progressBar: ProgressBar

    /**
     * Replaced by each non-empty response and left unchanged when a response is empty.
     */
    @JvmField
    var places: ArrayList<PlaceListResponse> = arrayListOf()

    /**
     * Scratch list that is cleared and refilled on each response before its strings are added to
     * the adapter.
     */
    private val addressList = arrayListOf<String>()

     /**
      * Builds "name,country,state" from address_components indexes 0, 2 and 3, dropping country
      * when it is null or empty; a component that is absent is read as null.
      */
     fun formatPlaceName(place:PlaceListResponse):String{
        var type=place.address_components

        var name= type?.getOrNull(0)?.long_name.toString()
        var country= type?.getOrNull(2)?.long_name
        var state = type?.getOrNull(3)?.long_name.toString()

        return if (!country.isNullOrEmpty()) {
            "$name,$country,$state"
        }else{
            "$name,$state"
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_places, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        placeInput=requireView().findViewById(R.id.actv_input_place)
        progressBar=requireView().findViewById(R.id.pb_input_place_loading)
        emptyView = requireView().findViewById(R.id.tv_empty)
        titleView = requireView().findViewById(R.id.place_head)
        val bundle = arguments
        // Any non-empty navFrom value marks a current-city search. A missing bundle, a missing key
        // or an empty string all mean a birth-city search.
        if (bundle != null && bundle.containsKey("navFrom") &&
            bundle.getString("navFrom") != "" && bundle.getString("navFrom") != null){
             PlaceSearchState.isCurrentCity = true
        }else{
            PlaceSearchState.isCurrentCity = false
        }
        if (PlaceSearchState.isCurrentCity) {
            titleView.text = getString(R.string.text_current_city)
            emptyView.text = getString(R.string.text_current_empty_places)
        } else {
            titleView.text = getString(R.string.text_birth_city)
            emptyView.text = getString(R.string.text_empty_places)
        }
        viewModel = ViewModelProvider(this)[PlacesViewModel::class.java]
        // Matches the three-character minimum in PlacesFilter, so dropdown filtering begins at the
        // same length at which a search is sent.
        placeInput.threshold = 3
        placeInput.setOnEditorActionListener(PlaceEditorActionListener())



       // The filter is handed the fragment to reach viewModel and progressBar, which are both
       // assigned above.
       adapter= PlaceSuggestionAdapter(PlacesFilter(this), requireContext())
        placeInput.onItemClickListener = PlaceItemClickListener(this)

        adapter.setNotifyOnChange(true)

        placeInput.setAdapter(adapter)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the views
        // used below stay attached.
        viewModel.placesLiveData.observe(viewLifecycleOwner){
            progressBar.visibility=View.GONE

            // Only an error with no places ends the screen. An error response that still carries
            // places falls through and is shown as a normal list.
            if(it.list.isNullOrEmpty() &&it.isError){
                (requireActivity() as SolarPlacesActivity).setResult(7, null)
                (requireActivity() as SolarPlacesActivity).finish()
            }else {
                if (it.list.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_no_places),
                        Toast.LENGTH_SHORT
                    ).show()
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                    places = it.list as ArrayList<PlaceListResponse>
                    // Clearing both lists first keeps suggestions from an earlier search out of
                    // the new dropdown.
                    adapter.clear()
                    addressList.clear()
                    it.list?.forEach { place ->
                        addressList.add(formatPlaceName(place))
                    }


                    adapter.addAll(addressList)
                    placeInput.setAdapter(adapter)
                    adapter.notifyDataSetChanged()
                    // Opens the popup explicitly, since the filter publishes no results of its own
                    // for the view to display.
                    placeInput.showDropDown()
                }
            }
        }
        placeInput.addTextChangedListener(PlaceSearchTextWatcher(this))
    }
}
