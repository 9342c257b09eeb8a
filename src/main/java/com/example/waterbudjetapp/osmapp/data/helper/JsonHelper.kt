/*
 * Builds GeoJSON FeatureCollection objects from survey data: one Point feature per Locate, or a
 * single Polygon feature from map points and values passed in. Both paths fill the same property
 * keys and stamp user_id from the injected PreferenceManager at the time of the call. Coordinates
 * go longitude first, then latitude, as GeoJSON orders them.
 */
package com.example.waterbudjetapp.osmapp.data.helper

import com.example.waterbudjetapp.osmapp.data.model.Locate
import com.example.waterbudjetapp.osmapp.util.PreferenceManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

class JsonHelper(private val preferenceManager: PreferenceManager) {

    @Throws(JSONException::class)
    fun createGeoJsonForMarker(locates : List<Locate>): JSONObject {
        val localGeoJson = JSONObject()
        localGeoJson.put("type", "FeatureCollection")

        val features = JSONArray()

        for (point in locates) {
            val feature = createMarkerFeature(point)
            features.put(feature)
        }

        localGeoJson.put("features", features)
        return localGeoJson
    }

    @Throws(JSONException::class)
    private fun createMarkerFeature(point: Locate): JSONObject {
        val feature = JSONObject()
        feature.put("type", "Feature")

        // A null or blank area becomes the string "0.0", and anything else is kept as its raw
        // string. Area is therefore a string in marker output but a number in polygon output.
        val area = if (point.areaInHectare == null) {
            "0.0"
        } else if (point.areaInHectare.isNullOrBlank()) {
            "0.0"
        } else {
            point.areaInHectare
        }

        // The structure count follows the same rule: null or "  " gives "0", while "3" stays "3".
        val numstructure = if (point.noOfStructures == null) {
            "0"
        } else if (point.noOfStructures.isNullOrBlank()) {
            "0"
        } else {
            point.noOfStructures
        }

        val properties = JSONObject()
        properties.put("act_id", point.act_id)
        properties.put("structure_type", point.structure)
        properties.put("vincode", point.vinCode)
        properties.put("monsoon_year", point.monsoonYear)
        properties.put("area", area)
        properties.put("note", "note")
        properties.put("no_of_structures", numstructure)
        properties.put("user_id", preferenceManager.getUserId())

        val surveyNumber = JSONObject()
        // Each survey part is wrapped in a one-element array, e.g. main "12" and sub "3" give
        // gat_no ["12"] and sub_gat_no ["3"].
        surveyNumber.put("gat_no", JSONArray().put(point.surveyNumberMain))
        surveyNumber.put("sub_gat_no", JSONArray().put(point.surveyNumberSub))
        properties.put("survey_number", surveyNumber)

        feature.put("properties", properties)

        val geometry = JSONObject()
        geometry.put("type", "Point")
        // A point at latitude 18.5 and longitude 73.8 becomes [73.8, 18.5].
        geometry.put("coordinates", JSONArray(listOf(point.longitude, point.latitude)))
        feature.put("geometry", geometry)

        // Every marker feature gets id 0, so ids do not tell markers apart within one collection.
        feature.put("id", 0)

        return feature
    }

    /**
     * Here every property value arrives as an argument rather than from a model, and the result
     * always holds exactly one feature with id 1.
     */
    fun createGeoJsonForPolygon(
        polygonPoints: List<GeoPoint>,
        vinCodeForMapping: Int,
        monsoonYearForMapping: Int,
        selectedStructure: String,
        selectedActIdFromSpinner: Int,
        surveyNumberString: String,
        area: Double
    ): JSONObject {
        val feature = JSONObject()
        feature.put("type", "Feature")
        feature.put("id", 1)

        val properties = JSONObject()
        properties.put("act_id", selectedActIdFromSpinner)
        properties.put("structure_type", selectedStructure)
        properties.put("vincode", vinCodeForMapping)
        properties.put("monsoon_year", monsoonYearForMapping)
        properties.put("area", area)
        properties.put("note", "note")
        properties.put("user_id", preferenceManager.getUserId())

        // gat_no holds the whole survey string as its only element, and sub_gat_no is always an
        // empty array.
        val gatNoList = ArrayList<String>()
        val subGatNoList = ArrayList<String>()

        gatNoList.add(surveyNumberString)

        val surveyNumber = JSONObject()
        surveyNumber.put("gat_no", JSONArray(gatNoList))
        surveyNumber.put("sub_gat_no", JSONArray(subGatNoList))
        properties.put("survey_number", surveyNumber)
        feature.put("properties", properties)

        val geometry = JSONObject()
        geometry.put("type", "Polygon")
        // Polygon coordinates nest one level deeper than a point: an array of rings, here holding
        // a single outer ring.
        val coordinates = JSONArray()
        val linearRing = JSONArray()
        for (point in polygonPoints) {
            val pointJson = JSONArray()
            pointJson.put(point.longitude)
            pointJson.put(point.latitude)
            linearRing.put(pointJson)
        }
        // Repeating the first vertex makes the ring end where it began, so points A, B, C give the
        // ring A, B, C, A. An empty list leaves an empty ring with nothing appended.
        if (polygonPoints.isNotEmpty()) {
            val firstPoint = polygonPoints.first()
            val firstPointJson = JSONArray()
            firstPointJson.put(firstPoint.longitude)
            firstPointJson.put(firstPoint.latitude)
            linearRing.put(firstPointJson) // Close the polygon
        }
        coordinates.put(linearRing)
        geometry.put("coordinates", coordinates)
        feature.put("geometry", geometry)

        val localGeoJson = JSONObject()
        localGeoJson.put("type", "FeatureCollection")
        val features = JSONArray()
        features.put(feature)
        localGeoJson.put("features", features)
        return localGeoJson
    }
}
