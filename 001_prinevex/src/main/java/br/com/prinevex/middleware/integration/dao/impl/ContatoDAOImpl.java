/*
 * Sends one contact record to the middleware. enviarDadosContato builds a new locator per call and
 * passes the service name, RetornoEnviarDadosContato.class and its eight arguments in parameter
 * order, unchecked.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ContatoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.enviar.dados.contato.RetornoEnviarDadosContato;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ContatoDAOImpl implements ContatoDAO {

	/**
	 * codigoCliente and tipo are BigInteger while the other six are String, and no value is
	 * validated here.
	 */
	public RetornoEnviarDadosContato enviarDadosContato(BigInteger codigoCliente, String idUsuario, String nome, String email, String telefone, String placaNumero, String mensagem, BigInteger tipo) {
		return new MiddlewareServicesLocator().executar("enviarDadosContato", RetornoEnviarDadosContato.class, codigoCliente, idUsuario, nome, email, telefone, placaNumero, mensagem, tipo);
	}
}
