/*
 * Callbacks for an address picker: onEnsure passes a type code with the chosen province, city,
 * district and street names, and four start methods each receive a position.
 */
package com.telnono.common.view.addressPicker;

public interface OnAddressPickerListener {

	void onEnsure(int addType, String provinceName, String cityName, String districtName, String streetName);

	void onProvinceStart();
	void onCityStart(int position);
	void onDistrictStart(int position);
	void onStreetStart(int position);
}
