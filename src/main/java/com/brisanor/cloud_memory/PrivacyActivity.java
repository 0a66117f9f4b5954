package com.brisanor.cloud_memory;

import android.os.Bundle;

import com.brisanor.cloud_memory.base.WebActivity;
import com.brisanor.cloud_memory.data.network.Api;

/**
 * Shows the privacy page the same way as WebActivity.
 */
public class PrivacyActivity extends WebActivity {

    @Override
    protected void init(Bundle extras) {
        url = Api.H5_REGISTER_AGREEMENT;
    }
}
