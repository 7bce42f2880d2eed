// Stand-in for the old Places API's search filter (not served).
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_CITIES = 5;
    private final int typeFilter;
    private final String country;

    private AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public String getCountry() {
        return country;
    }

    public static class Builder {
        private int typeFilter;
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter, country);
        }
    }
}
