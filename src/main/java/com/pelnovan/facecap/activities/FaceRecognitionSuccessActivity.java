/*
 * Shows the results of a face recognition lookup. It reads the RecognizeResponse stored in
 * GlobalConst, which must be set before this screen starts, marks the first match as selected and
 * shows its image. It then lists every match in a horizontal RecyclerView through ImageAdapter,
 * with this activity registered as the click listener. A tapped thumbnail comes back through
 * itemClickCallBack, which moves the selected flag, redraws the list, rewrites the text summary
 * and loads that match's image.
 */
package com.pelnovan.facecap.activities;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.R;
import com.pelnovan.facecap.adapter.ImageAdapter;
import com.pelnovan.facecap.databinding.ActivityFaceRecognitionSuccessBinding;
import com.pelnovan.facecap.interfaces.ItemClickLisener;
import com.pelnovan.facecap.models.RecognizeResponse;
import com.pelnovan.facecap.models.RecognizeResponseResult;

public class FaceRecognitionSuccessActivity extends BaseActivity implements ItemClickLisener<RecognizeResponseResult> {
    private ActivityFaceRecognitionSuccessBinding binding;

    RecognizeResponse recognizeResponse;
    ImageAdapter imageAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaceRecognitionSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }


    private void initUI() {

        recognizeResponse = GlobalConst.recognizeResponse;
        // Marking index 0 and decoding its Base64 image are wrapped in try so an empty result list
        // or bad image data only logs a stack trace, and the setup below still runs.
        try {
            recognizeResponse.getResult().get(0).setSelected(true);

            Glide.with(getApplicationContext())
                    .load(Base64.decode(recognizeResponse.getResult().get(0).getImage(), Base64.DEFAULT))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.captureImage);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter gets the response's own list, so the selection flags changed in
        // itemClickCallBack are the ones the adapter reads when it redraws.
        imageAdapter = new ImageAdapter(getApplicationContext(), recognizeResponse.getResult());
        imageAdapter.setListener(this);
        binding.imagesList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // With a single match there is nothing else to choose, so the label is hidden and the
        // adapter is never attached. An empty list falls to the else branch and attaches an
        // adapter with no rows.
        if (recognizeResponse.getResult().size() == 1) {
            binding.otherMatchesTV.setVisibility(View.INVISIBLE);
        } else {
            binding.imagesList.setAdapter(imageAdapter);
        }
        binding.toolbar.toolbarTitle.setText(getString(R.string.face_recognition_result));
        populateResultData(0);

        binding.tryAgainBtn.setOnClickListener(view -> finish());
        binding.toolbar.backBtn.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    /**
     * The count is always the full list size, while the other fields come from index. With 3
     * results and index 1 the text reads "Found 3 matching faces" followed by the second entry's
     * account, name and distance. An empty list leaves the text unchanged.
     */
    private void populateResultData(int index) {
        if (recognizeResponse.getResult().size() > 0) {
            String title = "Result: Found " + recognizeResponse.getResult().size() + " matching faces" + "\n" +
                    "Account: " + recognizeResponse.getResult().get(index).getAccount() + "\n" +
                    "Name: " + recognizeResponse.getResult().get(index).getCustomer() + "\n" +
                    "Score: " + recognizeResponse.getResult().get(index).getDistance();
            binding.resultTitle.setText(title);
        }
    }

    @Override
    public void itemClickCallBack(RecognizeResponseResult obj, int position) {
        // Clearing every flag first leaves exactly one entry selected; notifyDataSetChanged then
        // makes the adapter redraw each row's highlight from these flags.
        for (int i = 0; i < recognizeResponse.getResult().size(); i++) {
            recognizeResponse.getResult().get(i).setSelected(false);
        }

        recognizeResponse.getResult().get(position).setSelected(true);
        imageAdapter.notifyDataSetChanged();
        populateResultData(position);

        // Caching is off because the bytes come straight from the result's Base64 string rather
        // than from a URL.
        Glide.with(getApplicationContext())
                .load(Base64.decode(obj.getImage(), Base64.DEFAULT))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.captureImage);
    }
}
