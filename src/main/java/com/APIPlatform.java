package com;

import com.valnovan.api.server.services.implementations.CopyrightService;

import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;

public class APIPlatform {

    public static void main(String[] args) {

        JAXRSServerFactoryBean sf = new JAXRSServerFactoryBean();

        CopyrightService cs = new CopyrightService();

        sf.setServiceBean(cs);
        sf.setAddress("http://localhost:9080/");
        sf.create();
    }

}
