package com.dratevex.photoadvert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.adapter.MyViewPagerAdapter;
import com.dratevex.photoadvert.databinding.ViewLead1Binding;
import com.dratevex.photoadvert.databinding.ViewLead2Binding;
import com.dratevex.photoadvert.databinding.ViewLead3Binding;
import com.dratevex.photoadvert.databinding.ViewLead4Binding;

import java.util.Arrays;

/**
 * Guide pages shown on the first launch. The last page's button marks the guide as seen and opens
 * HomeActivity.
 */
public class LeadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        View lastPage = ViewLead4Binding.inflate(getLayoutInflater()).getRoot();
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyViewPagerAdapter(Arrays.asList(
                ViewLead1Binding.inflate(getLayoutInflater()).getRoot(),
                ViewLead2Binding.inflate(getLayoutInflater()).getRoot(),
                ViewLead3Binding.inflate(getLayoutInflater()).getRoot(),
                lastPage), this));
        lastPage.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("app", MODE_PRIVATE).edit().putBoolean("first", false).apply();
                startActivity(new Intent(LeadActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
