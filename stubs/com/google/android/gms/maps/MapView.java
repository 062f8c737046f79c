// Stand-in for the Google Maps SDK (Maps needs Google Play services and a key, which can't be had here): a plain map that keeps what the app adds.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * A plain map: a flat (equirectangular) projection around the camera target on a sea-coloured
 * ground, with the app's polygons, lines and markers drawn on it. A tap on a marker opens its info
 * window; a tap elsewhere reports the point tapped.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View infoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(0xffaad3df);
    }

    /**
     * These lifecycle methods do nothing here, so nothing is restored or released. The Maps SDK's
     * MapView needs them forwarded from its host to run the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /** Pixels per degree at the given zoom (256 px for the whole world at zoom 0). */
    private float scale(float zoom) {
        return (float) (256 * Math.pow(2, zoom) / 360 * density);
    }

    private float centerX() {
        return (map.padding[0] + getWidth() - map.padding[2]) / 2f;
    }

    private float centerY() {
        return (map.padding[1] + getHeight() - map.padding[3]) / 2f;
    }

    /**
     * The projection is linear in both degrees, so a degree of latitude spans the same pixels at
     * every latitude. In Google Maps' Mercator projection, that spacing stretches away from the
     * equator.
     */
    PointF toScreen(LatLng point) {
        float scale = scale(map.zoom);
        return new PointF(centerX() + (float) (point.longitude - map.target.longitude) * scale,
                centerY() - (float) (point.latitude - map.target.latitude) * scale);
    }

    LatLng fromScreen(float x, float y) {
        float scale = scale(map.zoom);
        return new LatLng(map.target.latitude - (y - centerY()) / scale, map.target.longitude + (x - centerX()) / scale);
    }

    float zoomToFit(LatLngBounds bounds, float current) {
        if (getWidth() == 0 || getHeight() == 0) return current;
        double lonSpan = Math.max(1e-6, Math.abs(bounds.northeast.longitude - bounds.southwest.longitude));
        double latSpan = Math.max(1e-6, Math.abs(bounds.northeast.latitude - bounds.southwest.latitude));
        double fit = Math.min(getWidth() / lonSpan, getHeight() / latSpan) / scale(0);
        return (float) (Math.log(fit) / Math.log(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polygon polygon : map.polygons) {
            Path path = path(polygon.getPoints());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getOptions().getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getOptions().getStrokeWidth());
            paint.setColor(polygon.getOptions().getStrokeColor());
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        for (Polyline polyline : map.polylines) {
            paint.setColor(polyline.getOptions().getColor());
            canvas.drawPath(path(polyline.getPoints()), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            RectF bounds = markerBounds(marker);
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            Drawable drawable = marker.getIcon() != null && marker.getIcon().getResourceId() != 0
                    ? getContext().getDrawable(marker.getIcon().getResourceId()) : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, paint);
            } else if (drawable != null) {
                drawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                drawable.draw(canvas);
            } else {
                paint.setColor(0xffdb4437);
                canvas.drawOval(bounds, paint);
            }
        }
    }

    private Path path(List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toScreen(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        return path;
    }

    private RectF markerBounds(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        float size = 32 * density;
        float left = p.x - size * marker.getAnchorU(), top = p.y - size * marker.getAnchorV();
        return new RectF(left, top, left + size, top + size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here. A down is accepted and the up acts wherever the finger ends.
        // There is no panning, pinch zoom or rotation, which the real map offers by default.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            if (markerBounds(map.markers.get(i)).contains(event.getX(), event.getY())) {
                map.markers.get(i).showInfoWindow();
                return true;
            }
        }
        showInfoWindow(null);
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(fromScreen(event.getX(), event.getY()));
        }
        return true;
    }

    /** Shows the marker's info window above it (the adapter's view, else its title), or hides it for null. */
    void showInfoWindow(Marker marker) {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
        if (marker == null) return;
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View view = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (view == null && adapter != null) view = adapter.getInfoContents(marker);
        if (view == null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(0xffffffff);
            view = title;
        }
        infoWindow = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        RectF bounds = markerBounds(marker);
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        view.setTranslationX(bounds.centerX() - view.getMeasuredWidth() / 2f);
        view.setTranslationY(bounds.top - view.getMeasuredHeight());
    }
}
