/*
 * Declares a services list with one currency string for all services, an empty message, and a
 * details screen that needs the commerce, booking config and chosen service.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

public interface ServicesView extends View {

    void setToolbar(String title, String subtitle);

    void showServices(List<ServiceDTO> services, String currency);

    void showEmptyMessage();

    void showServiceDetailsScreen(CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service);
}
