/*
 * Lets the user pick one of four service kinds from a spinner and passes the choice to
 * AddServiceProviderActivity. setupViews fills the list with education, hotel, restaurant and
 * teahouse entries and gives it to the spinner. The selection listener copies the chosen entry's
 * type into selectedType, and Next sends that type as the "service_type" extra.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.model.Service;
import com.nordavio.prosoft.nordavio.model.Service.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderTypeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerType)
    Spinner spinnerType;
    @BindView(R.id.buttonNext)
    Button buttonNext;
    private Context context;
    private List<Service> serviceTypes = new ArrayList<>();
    /**
     * Defaults to education, the first list entry, so Next sends the shown choice even if no
     * selection callback has run yet.
     */
    private ServiceType selectedType = ServiceType.education;

    private void setupSpinnerListener() {
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The items are the Service objects from serviceTypes, so position i maps to the
                // entry added at that index; for example, position 2 gives restaurant.
                Service service = (Service) adapterView.getItemAtPosition(i);
                selectedType = service.getServiceType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initContext() {
        context = this;
    }

    private void setupViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        serviceTypes.add(new Service(ServiceType.education, getString(R.string.training_center)));
        serviceTypes.add(new Service(ServiceType.hotel, getString(R.string.hotel)));
        serviceTypes.add(new Service(ServiceType.restaurant, getString(R.string.restaurant)));
        serviceTypes.add(new Service(ServiceType.teahouse, getString(R.string.teahouse)));
        // ArrayAdapter renders each Service through its toString in the given item layout.
        ArrayAdapter<Service> adapter = new ArrayAdapter<>(this, R.layout.layout_card_types_spinner,
                serviceTypes);
        spinnerType.setAdapter(adapter);
    }

    @OnClick(R.id.buttonNext)
    public void onButtonNextClicked() {
        Intent intent = new Intent(context, AddServiceProviderActivity.class);
        // AddServiceProviderActivity reads this value back under the same key. Changing one key
        // without the other leaves that activity's serviceType null.
        intent.putExtra("service_type", selectedType);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_type);
        initContext();
        setupViews();
        // The listener is attached after setupViews has set the adapter.
        setupSpinnerListener();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
