/*
 * Binds the reader details page to twenty-two views: a title and a subtitle, then pairs of a
 * LinearLayout and a TextView for reader name, project name, Wi-Fi network and password, Ethernet
 * IP, mask, gateway and DNS, and address, plus two layouts for the connection type. The
 * constructor fills every field in one pass from a single source view, and unbind nulls the same
 * fields in the same order. A missing or wrongly typed id throws partway through, after the
 * earlier fields have already been assigned.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ConfigurationActivity$SelectedReaderDetailsPage_ViewBinding implements Unbinder {
  private ConfigurationActivity.SelectedReaderDetailsPage target;

  @UiThread
  public ConfigurationActivity$SelectedReaderDetailsPage_ViewBinding(
      ConfigurationActivity.SelectedReaderDetailsPage target, View source) {
    this.target = target;

    // The title and subtitle are bound as bare TextViews with no paired layout field, unlike the
    // entries below.
    target.readerTitle = Utils.findRequiredViewAsType(source, R.id.device_title, "field 'readerTitle'", TextView.class);
    target.readerSubtitle = Utils.findRequiredViewAsType(source, R.id.device_subtitle, "field 'readerSubtitle'", TextView.class);
    // From here on, each detail is bound as a LinearLayout field followed by a TextView field;
    // adding a detail means adding both lookups here and both null assignments in unbind.
    target.readerNameLayout = Utils.findRequiredViewAsType(source, R.id.reader_name_layout, "field 'readerNameLayout'", LinearLayout.class);
    target.readerName = Utils.findRequiredViewAsType(source, R.id.reader_name, "field 'readerName'", TextView.class);
    target.projectNameLayout = Utils.findRequiredViewAsType(source, R.id.project_name_layout, "field 'projectNameLayout'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.wifiNetworkLayout = Utils.findRequiredViewAsType(source, R.id.wifi_network_layout, "field 'wifiNetworkLayout'", LinearLayout.class);
    target.wifiNetwork = Utils.findRequiredViewAsType(source, R.id.wifi_network, "field 'wifiNetwork'", TextView.class);
    target.wifiPasswordLayout = Utils.findRequiredViewAsType(source, R.id.wifi_password_layout, "field 'wifiPasswordLayout'", LinearLayout.class);
    target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.wifi_password, "field 'wifiPassword'", TextView.class);
    target.ethernetIPLayout = Utils.findRequiredViewAsType(source, R.id.ethernet_ip_layout, "field 'ethernetIPLayout'", LinearLayout.class);
    // The ethernetIP field uses the id ethernet_ip_network, whose name breaks the pattern of the
    // other pairs; renaming that id requires changing this lookup to match.
    target.ethernetIP = Utils.findRequiredViewAsType(source, R.id.ethernet_ip_network, "field 'ethernetIP'", TextView.class);
    target.ethernetMaskLayout = Utils.findRequiredViewAsType(source, R.id.ethernet_mask_layout, "field 'ethernetMaskLayout'", LinearLayout.class);
    target.ethernetMask = Utils.findRequiredViewAsType(source, R.id.ethernet_mask, "field 'ethernetMask'", TextView.class);
    target.ethernetGatewayLayout = Utils.findRequiredViewAsType(source, R.id.ethernet_gateway_layout, "field 'ethernetGatewayLayout'", LinearLayout.class);
    target.ethernetGateway = Utils.findRequiredViewAsType(source, R.id.ethernet_gateway, "field 'ethernetGateway'", TextView.class);
    target.ethernetDNSLayout = Utils.findRequiredViewAsType(source, R.id.ethernet_dns_layout, "field 'ethernetDNSLayout'", LinearLayout.class);
    target.ethernetDNS = Utils.findRequiredViewAsType(source, R.id.ethernet_dns, "field 'ethernetDNS'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", TextView.class);
    // The two connection-type layouts have no matching TextView fields; only the layouts
    // themselves are bound.
    target.connectionTypeWifi = Utils.findRequiredViewAsType(source, R.id.connection_wifi_type_layout, "field 'connectionTypeWifi'", LinearLayout.class);
    target.connectionTypeEtherNet = Utils.findRequiredViewAsType(source, R.id.connection_ethernet_type_layout, "field 'connectionTypeEtherNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity.SelectedReaderDetailsPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first makes any repeat unbind throw before it touches
    // the page's fields.
    this.target = null;

    target.readerTitle = null;
    target.readerSubtitle = null;
    target.readerNameLayout = null;
    target.readerName = null;
    target.projectNameLayout = null;
    target.projectName = null;
    target.wifiNetworkLayout = null;
    target.wifiNetwork = null;
    target.wifiPasswordLayout = null;
    target.wifiPassword = null;
    target.ethernetIPLayout = null;
    target.ethernetIP = null;
    target.ethernetMaskLayout = null;
    target.ethernetMask = null;
    target.ethernetGatewayLayout = null;
    target.ethernetGateway = null;
    target.ethernetDNSLayout = null;
    target.ethernetDNS = null;
    target.addressLayout = null;
    target.addressTV = null;
    target.connectionTypeWifi = null;
    target.connectionTypeEtherNet = null;
  }
}
