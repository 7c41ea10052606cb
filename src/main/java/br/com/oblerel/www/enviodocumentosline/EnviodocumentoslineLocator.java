/*
 * Builds client stubs for the document-sending SOAP port on top of the Apache Axis client Service.
 * The port address and port name are held in mutable fields, and each method that creates a stub
 * reads them at call time, so the setters only affect stubs made afterwards. The no-argument
 * getter turns the stored address into a URL and hands it to the URL overload, which creates the
 * stub and sets the port name on it. The generic getPort variants and setEndpointAddress route by
 * the single known port name, enviodocumentoslineSoap, and reject other interfaces or names with
 * ServiceException.
 */
package br.com.oblerel.www.enviodocumentosline;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class EnviodocumentoslineLocator extends Service implements Enviodocumentosline {

    public EnviodocumentoslineLocator() {
    }


    public EnviodocumentoslineLocator(EngineConfiguration config) {
        super(config);
    }

    public EnviodocumentoslineLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for enviodocumentoslineSoap
    private String enviodocumentoslineSoap_address = "https://www.docsonline.example/enviodocumentosline/enviodocumentosline.asmx";

    public String getenviodocumentoslineSoapAddress() {
        return enviodocumentoslineSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String enviodocumentoslineSoapWSDDServiceName = "enviodocumentoslineSoap";

    public String getenviodocumentoslineSoapWSDDServiceName() {
        return enviodocumentoslineSoapWSDDServiceName;
    }

    public void setenviodocumentoslineSoapWSDDServiceName(String name) {
        enviodocumentoslineSoapWSDDServiceName = name;
    }

    public EnviodocumentoslineSoap getenviodocumentoslineSoap() throws ServiceException {
       URL endpoint;
        try {
            // A stored address that is not a valid URL, for example one set without a scheme,
            // comes out here as a ServiceException wrapping the MalformedURLException.
            endpoint = new URL(enviodocumentoslineSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getenviodocumentoslineSoap(endpoint);
    }

    public EnviodocumentoslineSoap getenviodocumentoslineSoap(URL portAddress) throws ServiceException {
        try {
            // If creating the stub raises AxisFault, the catch below returns null rather than
            // throwing, so callers receive null instead of an exception.
            EnviodocumentoslineSoapStub _stub = new EnviodocumentoslineSoapStub(portAddress, this);
            _stub.setPortName(getenviodocumentoslineSoapWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    public void setenviodocumentoslineSoapEndpointAddress(String address) {
        enviodocumentoslineSoap_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // isAssignableFrom accepts EnviodocumentoslineSoap itself or any subtype of it. A null
            // class makes this call throw, and that is wrapped by the catch below.
            if (EnviodocumentoslineSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                EnviodocumentoslineSoapStub _stub = new EnviodocumentoslineSoapStub(new URL(enviodocumentoslineSoap_address), this);
                _stub.setPortName(getenviodocumentoslineSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Catching Throwable also turns a malformed stored address or a failing stub
            // constructor into ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // A null port name falls back to choosing only by interface.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of portName is ignored, and a match
        // builds the stub from the stored address.
        if ("enviodocumentoslineSoap".equals(inputPortName)) {
            return getenviodocumentoslineSoap();
        }
        else  {
            // Any other port name still needs a matching interface, and the stub returned for it
            // is renamed to the given QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("https://www.docsonline.example/enviodocumentosline", "enviodocumentosline");
    }

    /**
     * Created on the first getPorts call and reused afterwards. It holds exactly one port QName.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("https://www.docsonline.example/enviodocumentosline", "enviodocumentoslineSoap"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // The name must match exactly, including case. The new address only reaches stubs created
        // after this call.
        if ("enviodocumentoslineSoap".equals(portName)) {
            setenviodocumentoslineSoapEndpointAddress(address);
        }
        else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Delegates by local part, so a QName from any namespace with that local part is accepted.
        // A null portName throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
