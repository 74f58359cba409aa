/*
 * Shows a face verification result. The captured photo comes from GlobalConst.IMAGE_BITMAP, while
 * the RecognizeResponse arrives as a serializable intent extra under the key "RecognizeResponse".
 * The text summary always describes the first match. itemClickCallBack moves the selected flag to
 * the tapped entry and replaces the captured photo with that entry's decoded image.
 */
package com.pelnovan.facecap.activities;

import android.os.Bundle;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnovan.facecap.Constatnt.GlobalConst;
import com.pelnovan.facecap.R;
import com.pelnovan.facecap.databinding.ActivityFaceVerificationSuccessBinding;
import com.pelnovan.facecap.interfaces.ItemClickLisener;
import com.pelnovan.facecap.models.RecognizeResponse;
import com.pelnovan.facecap.models.RecognizeResponseResult;

public class FaceVerificationSuccessActivity extends BaseActivity implements ItemClickLisener<RecognizeResponseResult> {

    private ActivityFaceVerificationSuccessBinding binding;

    RecognizeResponse recognizeResponse;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaceVerificationSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }


    private void initUI() {
        binding.captureImage.setImageBitmap(GlobalConst.IMAGE_BITMAP);

        // The extra must be present, because the size check below dereferences the result without
        // a null test.
        recognizeResponse = (RecognizeResponse) getIntent().getSerializableExtra("RecognizeResponse");
        binding.toolbar.toolbarTitle.setText(getString(R.string.face_erification_result));

        // Only entry 0 is described: with 2 results the text reads "Found 2 matching faces"
        // followed by the first entry's account, name and distance. An empty list leaves
        // resultTitle as the layout set it.
        if (recognizeResponse.getResult().size() > 0) {
            String title = "Result: Found " + recognizeResponse.getResult().size() + " matching faces" + "\n" +
                    "Account: " + recognizeResponse.getResult().get(0).getAccount() + "\n" +
                    "Name: " + recognizeResponse.getResult().get(0).getCustomer() + "\n" +
                    "Score: " + recognizeResponse.getResult().get(0).getDistance();
            binding.resultTitle.setText(title);
        }


        binding.tryAgainBtn.setOnClickListener(view -> finish());
        binding.toolbar.backBtn.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void itemClickCallBack(RecognizeResponseResult obj, int position) {
        // Clears every flag so only the tapped position stays selected.
        for (int i = 0; i < recognizeResponse.getResult().size(); i++) {
            recognizeResponse.getResult().get(i).setSelected(false);
        }

        recognizeResponse.getResult().get(position).setSelected(true);


        // The tapped entry's image is decoded from Base64 with caching off and drawn over the
        // captured photo in the same view.
        Glide.with(getApplicationContext())
                .load(Base64.decode(obj.getImage(), Base64.DEFAULT))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.captureImage);
    }
}
