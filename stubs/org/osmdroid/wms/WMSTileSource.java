// Stand-in for the osmdroid WMS add-on's WMSTileSource: builds a WMS GetMap URL for each slippy-map tile.
package org.osmdroid.wms;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

import java.math.BigDecimal;

public class WMSTileSource extends OnlineTileSourceBase {
    private static final double MERCATOR_EXTENT = 20037508.342789244;
    private final String layer;
    private final String version;
    private final String srs;
    private final String style;

    public WMSTileSource(String name, String[] baseUrls, String layer, String version, String srs,
                         String style, int size) {
        super(name, 0, 22, size, ".png", baseUrls);
        this.layer = layer;
        this.version = version;
        this.srs = srs;
        this.style = style;
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        int x = MapTileIndex.getX(pMapTileIndex);
        int y = MapTileIndex.getY(pMapTileIndex);
        double n = Math.pow(2, MapTileIndex.getZoom(pMapTileIndex));
        double minX, minY, maxX, maxY;
        if ("EPSG:3857".equalsIgnoreCase(srs) || "EPSG:900913".equalsIgnoreCase(srs)) {
            double span = 2 * MERCATOR_EXTENT / n;
            minX = -MERCATOR_EXTENT + x * span;
            maxX = minX + span;
            maxY = MERCATOR_EXTENT - y * span;
            minY = maxY - span;
        } else {
            minX = x / n * 360 - 180;
            maxX = (x + 1) / n * 360 - 180;
            maxY = latitude(y, n);
            minY = latitude(y + 1, n);
        }
        String base = getBaseUrl();
        int size = getTileSizePixels();
        return base + (base.contains("?") ? "&" : "?")
                + "SERVICE=WMS&REQUEST=GetMap&VERSION=" + version + "&LAYERS=" + layer + "&STYLES=" + style
                + "&SRS=" + srs + "&FORMAT=image/png&TRANSPARENT=true&WIDTH=" + size + "&HEIGHT=" + size
                + "&BBOX=" + plain(minX) + "," + plain(minY) + "," + plain(maxX) + "," + plain(maxY);
    }

    private static double latitude(int y, double n) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n))));
    }

    private static String plain(double d) {
        return BigDecimal.valueOf(d).toPlainString();
    }
}
