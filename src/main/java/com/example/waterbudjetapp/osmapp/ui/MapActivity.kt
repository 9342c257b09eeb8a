/*
 * Shows one village on an osmdroid map and lets the user pick an MLP structure and place it as
 * markers or polygon corners. The result is uploaded as GeoJSON, or saved in Room when there is no
 * connection. onCreate reads the village JSON from the intent, wires three view models and
 * observes them. Proposed and existing GeoJSON are redrawn as overlays, the proposed TCM refreshes
 * the runoff figures, and each upload reply reloads both layers. Map taps go to placePoint. Upload
 * buttons go through askDetails to send, and the offline rows kept in offlineData feed sync and
 * the info dialog.
 */
package com.example.waterbudjetapp.osmapp.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.waterbudjetapp.databinding.ActivityMapBinding
import com.example.waterbudjetapp.osmapp.data.ItemClicked
import com.example.waterbudjetapp.osmapp.data.database.UserDatabase
import com.example.waterbudjetapp.osmapp.data.helper.JsonHelper
import com.example.waterbudjetapp.osmapp.data.helper.WmsMapper
import com.example.waterbudjetapp.osmapp.data.model.ApiResponse
import com.example.waterbudjetapp.osmapp.data.model.Locate
import com.example.waterbudjetapp.osmapp.data.model.MlpStructure
import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData
import com.example.waterbudjetapp.osmapp.data.repository.UserRepository
import com.example.waterbudjetapp.osmapp.domain.client.RetrofitClient
import com.example.waterbudjetapp.osmapp.ui.viewmodels.CoordinatesUploadViewModel
import com.example.waterbudjetapp.osmapp.ui.viewmodels.GeoJsonViewModel
import com.example.waterbudjetapp.osmapp.ui.viewmodels.OfflineLocationViewModel
import com.example.waterbudjetapp.osmapp.util.PreferenceManager
import com.example.waterbudjetapp.util.ApUtil
import `in`.co.appinventor.services_api.widget.UIToastMessage
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Map of one village (intent extra "village", the village list's JSON row): layers, the village's
 * proposed and existing MLP structures, and new structures placed as markers or a polygon.
 */
class MapActivity : AppCompatActivity(), ItemClicked {
    private lateinit var binding: ActivityMapBinding
    private lateinit var village: JSONObject
    private lateinit var geoJsonViewModel: GeoJsonViewModel
    private lateinit var uploadViewModel: CoordinatesUploadViewModel
    private lateinit var offlineViewModel: OfflineLocationViewModel
    private lateinit var jsonHelper: JsonHelper
    /**
     * Filled asynchronously by loadStructures. chooseStructure treats an empty list as not loaded
     * yet.
     */
    private var structures: List<MlpStructure> = emptyList()
    /**
     * Must be set before placePoint, uploadMarkers or uploadPolygon do anything. askDetails
     * dereferences it unchecked, which holds because both of its callers return early when it is
     * null.
     */
    private var selectedStructure: MlpStructure? = null
    /**
     * Holds the latest emission of offlineViewModel.allLocationData. It stays empty until the
     * first emission arrives, so an early sync finds nothing to send.
     */
    private var offlineData: List<OfflineLocationData> = emptyList()
    /**
     * Chooses whether a tap adds a marker or a polygon corner. fabOption1 clears it and fabOption2
     * sets it.
     */
    private var polygonMode = false
    private val placedMarkers = ArrayList<Marker>()
    private val polygonPoints = ArrayList<GeoPoint>()
    /**
     * A single polygon overlay reused for every drawing. Its points are replaced from
     * polygonPoints on each tap and after upload.
     */
    private lateinit var drawnPolygon: Polygon
    /**
     * The server layers are kept apart from the placed markers, so each layer can be replaced or
     * cleared on its own.
     */
    private val proposedOverlays = ArrayList<Overlay>()
    private val existingOverlays = ArrayList<Overlay>()
    /**
     * Created on the first location request and reused afterwards, so repeated taps don't stack
     * location overlays.
     */
    private var myLocationOverlay: MyLocationNewOverlay? = null

    // Satellite imagery tiles from the map host, in zoom/row/column order
    private val satelliteTiles = object : XYTileSource(
        "Satellite", 0, 19, 256, "",
        arrayOf("https://gis.watermap.example/satellite/tile/")
    ) {
        // osmdroid packs zoom, x and y into one long, and this host wants zoom/y/x in the path.
        // For example, zoom 15, x 23000 and y 14000 give a URL ending in 15/14000/23000.
        override fun getTileURLString(index: Long): String = baseUrl + MapTileIndex.getZoom(index) + "/" +
                MapTileIndex.getY(index) + "/" + MapTileIndex.getX(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid's configuration is loaded before the layout holding the MapView is inflated.
        // The user agent is set to the package name so that tile servers see a named client.
        Configuration.getInstance().load(this, getSharedPreferences("osmdroid", MODE_PRIVATE))
        Configuration.getInstance().userAgentValue = packageName
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required, so a missing one throws here. The row must also hold
        // village_name, latitude, longitude, census_code, monsoon_year and dtncode, because later
        // get calls throw JSONException when a key is absent.
        village = JSONObject(intent.getStringExtra("village")!!)
        title = village.getString("village_name")
        jsonHelper = JsonHelper(PreferenceManager(this))

        geoJsonViewModel = ViewModelProvider(this).get(GeoJsonViewModel::class.java)
        uploadViewModel = ViewModelProvider(this).get(CoordinatesUploadViewModel::class.java)
        // OfflineLocationViewModel needs a repository, so this factory builds one from
        // UserDatabase's DAO. ViewModelProvider keeps the same instance across configuration
        // changes.
        offlineViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OfflineLocationViewModel(
                UserRepository(UserDatabase.getDatabase(this@MapActivity).userDao())
            ) as T
        }).get(OfflineLocationViewModel::class.java)

        val mapView = binding.mapView
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        mapView.controller.setZoom(15.0)
        mapView.controller.setCenter(GeoPoint(village.getDouble("latitude"), village.getDouble("longitude")))
        // A confirmed single tap anywhere places a point. Long presses are not consumed.
        mapView.overlays.add(MapEventsOverlay(object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                placePoint(p)
                return true
            }

            override fun longPressHelper(p: GeoPoint): Boolean = false
        }))
        // Added once, empty. After this only placePoint and uploadPolygon change its points.
        drawnPolygon = Polygon(mapView)
        mapView.overlays.add(drawnPolygon)

        // Only the proposed layer feeds the runoff figures: its summed total_water_available
        // becomes the TCM that is shown.
        geoJsonViewModel.geoDataForProposed.observe(this) {
            binding.progressBar.visibility = View.GONE
            showRunoff(drawGeoJson(it, proposedOverlays, Color.RED))
        }
        geoJsonViewModel.geoDataForExisting.observe(this) {
            binding.progressBar.visibility = View.GONE
            drawGeoJson(it, existingOverlays, Color.BLUE)
        }
        // Each upload reply is shown as a toast and reloads both layers, so the new structure
        // appears on the map.
        uploadViewModel.location.observe(this) {
            binding.progressBar.visibility = View.GONE
            UIToastMessage.show(this, it)
            loadGeoJson()
        }
        offlineViewModel.allLocationData.observe(this) { offlineData = it }

        setListeners()
        // Shows the stored runoff with a TCM of zero until the proposed layer arrives.
        showRunoff(0.0)
        loadGeoJson()
        loadStructures()
    }

    private fun setListeners() {
        binding.fabMain.setOnClickListener {
            // All three option buttons toggle together, keyed on the visibility of the first one.
            val show = if (binding.fabOption1.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.fabOption1.visibility = show
            binding.fabOption2.visibility = show
            binding.fabOption3.visibility = show
        }
        binding.fabOption1.setOnClickListener { polygonMode = false }
        binding.fabOption2.setOnClickListener { polygonMode = true }
        binding.fabOption3.setOnClickListener { MyBottomSheetFragment().show(supportFragmentManager, "layers") }
        binding.searchView.setOnClickListener { chooseStructure() }
        binding.reloadImageView.setOnClickListener { loadGeoJson() }
        binding.clearGeoJsonButton.setOnClickListener {
            // Removes only the two server layers. Placed markers and the drawn polygon stay on the
            // map.
            binding.mapView.overlays.removeAll(proposedOverlays + existingOverlays)
            proposedOverlays.clear()
            existingOverlays.clear()
            binding.mapView.invalidate()
        }
        binding.uploadMarkersButton.setOnClickListener { uploadMarkers() }
        binding.uploadPolygonButton.setOnClickListener { uploadPolygon() }
        binding.syncImageView.setOnClickListener { sync() }
        binding.currentLocationImageView.setOnClickListener { showCurrentLocation() }
        binding.infoImageView.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(village.getString("village_name"))
                .setMessage(
                    "Census code: ${village.getString("census_code")}\n" +
                            "Proposed: ${proposedOverlays.size}, existing: ${existingOverlays.size}\n" +
                            "Saved offline, not synced: ${offlineData.count { !it.isUploaded }}\n\n" +
                            "Choose a structure in the search bar, tap the map to place markers (or polygon " +
                            "corners after choosing polygon), then upload."
                )
                .setPositiveButton("OK", null)
                .show()
        }
    }

    /** Layer chosen in MyBottomSheetFragment: 0 base map, 1 satellite, 2 the village's WMS layer. */
    override fun optionClicked(option: Int) {
        // Any other option leaves the tile source unchanged but still closes the sheet.
        when (option) {
            0 -> binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
            1 -> binding.mapView.setTileSource(satelliteTiles)
            2 -> binding.mapView.setTileSource(
                WmsMapper.getWMSTilesFromDTNAndVIN(village.getInt("dtncode"), village.getInt("census_code"))
            )
        }
        (supportFragmentManager.findFragmentByTag("layers") as? MyBottomSheetFragment)?.dismiss()
    }

    /**
     * Built fresh on each call, carrying the village's census_code as vincode along with its
     * monsoon_year.
     */
    private fun requestJson(): JSONObject =
        JSONObject().put("vincode", village.getInt("census_code")).put("monsoon_year", monsoonYear())

    private fun monsoonYear(): Int = village.getInt("monsoon_year")

    private fun loadGeoJson() {
        binding.progressBar.visibility = View.VISIBLE
        geoJsonViewModel.getGeoProposedData(requestJson())
        geoJsonViewModel.getGeoExistingData(requestJson())
    }

    private fun loadStructures() {
        // Posts the same JSON as a raw body. Only a reply with a body replaces structures, so an
        // HTTP error, whose body is null, keeps the old list.
        val body = RequestBody.create(MediaType.get("application/json"), requestJson().toString())
        RetrofitClient.apiService.getMLPStructures(body).enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                response.body()?.let { structures = it.data }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                UIToastMessage.show(this@MapActivity, "Structure list: ${t.message}")
            }
        })
    }

    private fun chooseStructure() {
        // With nothing loaded, the tap starts a new load instead of showing an empty dialog. The
        // user taps again once the list arrives.
        if (structures.isEmpty()) {
            UIToastMessage.show(this, "Structure list not loaded")
            loadStructures()
            return
        }
        // which is an index into structures, because the labels are mapped in the same order.
        AlertDialog.Builder(this)
            .setItems(structures.map { it.structure_name_marathi }.toTypedArray()) { _, which ->
                selectedStructure = structures[which]
                title = structures[which].structure_name_marathi
            }
            .show()
    }

    private fun placePoint(p: GeoPoint) {
        val structure = selectedStructure
        if (structure == null) {
            UIToastMessage.show(this, "Choose a structure first")
            return
        }
        // Corners accumulate in tap order, and setPoints redraws the outline through all of them.
        // A marker instead takes the structure's Marathi name as its title.
        if (polygonMode) {
            polygonPoints.add(p)
            drawnPolygon.setPoints(polygonPoints)
        } else {
            val marker = Marker(binding.mapView)
            marker.position = p
            marker.title = structure.structure_name_marathi
            binding.mapView.overlays.add(marker)
            placedMarkers.add(marker)
        }
        binding.mapView.invalidate()
    }

    /** Asks the survey (gat) number and one figure, then passes both on. */
    private fun askDetails(figure: String, done: (String, String) -> Unit) {
        val survey = EditText(this)
        survey.hint = "Survey (gat) number"
        val value = EditText(this)
        value.hint = figure
        // Only the figure field is numeric. The survey number stays free text, since it is passed
        // on as a string.
        value.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(survey)
        layout.addView(value)
        // done runs only on Upload. Cancel leaves the markers or corners in place for another try.
        AlertDialog.Builder(this)
            .setTitle(selectedStructure!!.structure_name_marathi)
            .setView(layout)
            .setPositiveButton("Upload") { _, _ -> done(survey.text.toString(), value.text.toString()) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun uploadMarkers() {
        val structure = selectedStructure
        if (structure == null || placedMarkers.isEmpty()) {
            UIToastMessage.show(this, "Place markers on the map first")
            return
        }
        // Every marker becomes one Locate carrying the same structure, survey number and count.
        // The count stays exactly the text the user typed.
        askDetails("Number of structures") { survey, count ->
            val locates = placedMarkers.map {
                Locate(
                    0, it.position.latitude, it.position.longitude, structure.structure_name_marathi,
                    structure.id, village.getString("census_code"), monsoonYear(),
                    structure.structure_name_marathi, survey, "", null, count
                )
            }
            // Markers are cleared once the JSON is handed to send, whether it went online or into
            // Room, so each marker is sent or saved once.
            send(jsonHelper.createGeoJsonForMarker(locates))
            binding.mapView.overlays.removeAll(placedMarkers)
            placedMarkers.clear()
            binding.mapView.invalidate()
        }
    }

    private fun uploadPolygon() {
        val structure = selectedStructure
        // Three corners are the fewest that enclose an area.
        if (structure == null || polygonPoints.size < 3) {
            UIToastMessage.show(this, "Tap at least three corners on the map first")
            return
        }
        // A blank or non-numeric area becomes 0.0 instead of failing.
        askDetails("Area (ha)") { survey, area ->
            send(
                jsonHelper.createGeoJsonForPolygon(
                    polygonPoints, village.getInt("census_code"), monsoonYear(),
                    structure.structure_name_marathi, structure.id, survey, area.toDoubleOrNull() ?: 0.0
                )
            )
            // Emptying the list and resetting the outline starts the next polygon from nothing.
            polygonPoints.clear()
            drawnPolygon.setPoints(polygonPoints)
            binding.mapView.invalidate()
        }
    }

    /** Uploads the GeoJSON, or keeps it in Room for syncImageView when there is no connection. */
    private fun send(geoJson: JSONObject) {
        // Online, the reply comes back through uploadViewModel.location. Offline, the row is kept
        // with isUploaded false, so sync and the info dialog count it.
        if (ApUtil.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.VISIBLE
            uploadViewModel.uploadCoordinates(geoJson)
        } else {
            offlineViewModel.insertLocationData(OfflineLocationData(locationData = geoJson.toString(), isUploaded = false))
            UIToastMessage.show(this, "No internet: saved offline, sync it later")
        }
    }

    private fun sync() {
        if (!ApUtil.isNetworkAvailable(this)) {
            UIToastMessage.show(this, "No internet connection")
            return
        }
        // Works from the last Room snapshot held in offlineData.
        val pending = offlineData.filter { !it.isUploaded }
        if (pending.isEmpty()) {
            UIToastMessage.show(this, "Nothing to sync")
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        for (data in pending) {
            uploadViewModel.uploadCoordinates(JSONObject(data.locationData))
            // Each pending row starts one upload and is then stored with isUploaded true, so a
            // later sync skips it. For example, two pending rows give two uploads, two updates and
            // two reloads of the layers.
            offlineViewModel.updateLocationData(data.copy(isUploaded = true))
        }
    }

    /** Draws a GeoJSON FeatureCollection (points and polygons) in place of the previous one; returns its total TCM. */
    private fun drawGeoJson(geoJson: String?, overlays: ArrayList<Overlay>, color: Int): Double {
        // Drops this layer's previous overlays first, so repeated loads replace them instead of
        // stacking.
        binding.mapView.overlays.removeAll(overlays)
        overlays.clear()
        var totalTcm = 0.0
        // A null reply, or one without a features array, draws nothing and returns 0.0.
        val features = if (geoJson == null) null else JSONObject(geoJson).optJSONArray("features")
        for (i in 0 until (features?.length() ?: 0)) {
            val feature = features!!.getJSONObject(i)
            val properties = feature.getJSONObject("properties")
            val geometry = feature.getJSONObject("geometry")
            val coordinates = geometry.getJSONArray("coordinates")
            // A feature without total_water_available adds 0. For example, features holding 12.5
            // and 7.5 give a TCM of 20.0.
            totalTcm += properties.optDouble("total_water_available", 0.0)
            if (geometry.getString("type") == "Point") {
                val marker = Marker(binding.mapView)
                // GeoJSON positions list longitude before latitude, so index 1 is the latitude
                // that GeoPoint takes first.
                marker.position = GeoPoint(coordinates.getDouble(1), coordinates.getDouble(0))
                marker.title = properties.optString("structure_type")
                overlays.add(marker)
            } else {
                // Any geometry that is not a Point is read as a polygon, and only the first ring
                // of its coordinates is drawn.
                val ring = coordinates.getJSONArray(0)
                val polygon = Polygon(binding.mapView)
                polygon.setPoints((0 until ring.length()).map {
                    GeoPoint(ring.getJSONArray(it).getDouble(1), ring.getJSONArray(it).getDouble(0))
                })
                polygon.title = properties.optString("structure_type")
                // Only polygons take the layer colour, red for proposed and blue for existing.
                // Point markers keep the default icon.
                polygon.outlinePaint.color = color
                overlays.add(polygon)
            }
        }
        binding.mapView.overlays.addAll(overlays)
        binding.mapView.invalidate()
        return totalTcm
    }

    /** The remaining runoff saved by KharipWaterBalanceReport, the proposed structures' TCM and what is left. */
    private fun showRunoff(totalTcm: Double) {
        // A missing runoff value counts as "0". A stored string that is not a number throws
        // NumberFormatException.
        val runoff = getSharedPreferences("com.pocra.activity.facilitator.pocramlp", MODE_PRIVATE)
            .getString("runoff", "0")!!.toDouble()
        binding.btnRemainingRunoff.text = "शिल्लक अपधाव : " + String.format(Locale.ROOT, "%.2f", runoff)
        binding.btnTotalTcm.text = "एकूण TCM : " + String.format(Locale.ROOT, "%.2f", totalTcm)
        // The third figure is runoff minus TCM: with runoff 100 and TCM 20.0 it reads 80.00.
        // Locale.ROOT keeps the decimal separator a dot.
        binding.btnUrlelaUpdhav.text = "उरलेला अपधाव : " + String.format(Locale.ROOT, "%.2f", runoff - totalTcm)
    }

    private fun showCurrentLocation() {
        // Without fine location permission this only asks and returns, so the user taps again
        // after granting it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }
        if (myLocationOverlay == null) {
            myLocationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(this), binding.mapView)
            binding.mapView.overlays.add(myLocationOverlay)
        }
        // Follow mode keeps the map centred on each new fix.
        myLocationOverlay!!.enableMyLocation()
        myLocationOverlay!!.enableFollowLocation()
    }

    /**
     * The MapView is given the activity's resume and pause, so osmdroid starts and stops its tile
     * and location work together with the screen.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }
}
