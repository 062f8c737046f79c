/*
 * Turns requests from the fragment into a LiveData of sponsored-content results. switchMap swaps
 * each request set through setRequest for the API call's own LiveData, so observers of getResponse
 * only see the result for the latest request. The locale is read at the moment each request is
 * mapped.
 */
package com.belmerix.launcher3.search.feed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.belmerix.launcher3.data.AbsentLiveData;
import com.belmerix.launcher3.data.DataResult;
import com.belmerix.launcher3.util.LocaleUtils;
import com.belmerix.launcher3.util.ObjectUtils;
import com.belmerix.spoco.SponsoredContentRequest;
import com.belmerix.spoco.SponsoredContentResponse;

import app.ads.QuickLinksApi;

public class SearchFeedViewModel extends AndroidViewModel {
    private final QuickLinksApi.Service mApi;
    private final MutableLiveData<SponsoredContentRequest> mRequest;
    private final LiveData<DataResult<SponsoredContentResponse>> mResponse;

    public SearchFeedViewModel(@NonNull Application application) {
        super(application);
        mApi = QuickLinksApi.create(getApplication());
        mRequest = new MutableLiveData<>();
        mResponse = Transformations.switchMap(mRequest, (SponsoredContentRequest request) -> {
            // A null request maps to AbsentLiveData rather than a network call.
            if (request == null) {
                return AbsentLiveData.create();
            } else {
                return mApi.getSponsoredContent(
                        request.deviceId,
                        request.userClass,
                        request.screenName,
                        request.packageName,
                        request.versionCode,
                        request.resultId,
                        request.startFrom,
                        LocaleUtils.getLocale(getApplication()));
            }
        });
    }

    public LiveData<DataResult<SponsoredContentResponse>> getResponse() {
        return mResponse;
    }

    public void setRequest(SponsoredContentRequest request) {
        // An equal request is ignored, so setting the same page twice does not trigger a second
        // fetch; setValue must be called on the main thread.
        if (!ObjectUtils.isEqual(request, mRequest.getValue())) {
            mRequest.setValue(request);
        }
    }
}
