/*
 * Holds a Header next to what Response provides. It declares no Axis TypeDesc, only a plain getter
 * and setter.
 */
package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.middleware.service.dto.Header;

import java.io.Serializable;

public class LaudoResponse extends Response implements Serializable{

	private static final long serialVersionUID = -3880800469990800465L;
	
	private Header header;

	public void setHeader(Header header) {
		this.header = header;
	}

	public Header getHeader() {
		return header;
	}
	

}
