/*
 * Builds an osmdroid WMS tile source for a dtnCode and vinCode pair. Both codes go to the server
 * as VIEWPARAMS on one fixed layer, in EPSG:4326 with 256-pixel tiles.
 */
package com.example.waterbudjetapp.osmapp.data.helper

import org.osmdroid.wms.WMSTileSource

object WmsMapper {

    fun getWMSTilesFromDTNAndVIN(
        dtnCode: Int,
        vinCode: Int
    ): WMSTileSource {

        val baseUrl = "https://gis.watermap.example/geoserver/PoCRA_Dashboard_V2/wms"

        // Add timestamp for cache busting (forces fresh data)
        val timestamp = System.currentTimeMillis()
        // Each call stamps a new _ts value, so two sources built a moment apart have different
        // URLs.
        val urlWithParams = "$baseUrl?VIEWPARAMS=dtncode:$dtnCode;vincode:$vinCode&_ts=$timestamp"

        // The source name is unique per code pair, e.g. codes 5 and 42 give WMS_5_42.
        return WMSTileSource(
            "WMS_${dtnCode}_$vinCode",
            arrayOf(urlWithParams),
            "PoCRA_Dashboard_V2:mlp_wtp_layers",
            "1.1.0",
            "EPSG:4326",
            "",
            256
        )
    }
}
