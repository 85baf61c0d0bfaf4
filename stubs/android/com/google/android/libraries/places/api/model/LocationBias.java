// Stand-in for com.google.android.libraries.places.api.model.LocationBias (Places SDK): an area
// that search results near it are preferred for.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
