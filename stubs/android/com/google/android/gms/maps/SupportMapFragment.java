/*
 * Stand-in for the Google Maps SDK's SupportMapFragment: a plain androidx Fragment whose view is an
 * empty FrameLayout. getMapAsync answers on the main looper, once the view exists, with a stand-in
 * GoogleMap made for that view.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!pendingCallbacks.isEmpty()) deliverMap();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        deliverMap();
    }

    /** Callbacks still waiting when the post runs without a view stay pending for the next view. */
    private void deliverMap() {
        mainHandler.post(() -> {
            if (getView() == null) return;
            List<OnMapReadyCallback> ready = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (OnMapReadyCallback callback : ready) callback.onMapReady(map);
        });
    }
}
