/*
 * Forwards login and account requests to the middleware: authentication, password recovery and
 * change, sign-up, session hash, NFe email, pending-finance message and notices. Each method
 * builds a new MiddlewareServicesLocator and passes executar the service name, RetornoXML.class
 * and its arguments in declared order. The class therefore keeps no session state of its own.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.LoginDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class LoginDAOImpl implements LoginDAO {

	/**
	 * senha and jSessionID are forwarded as given, and nothing here hashes, trims or logs them.
	 */
	public RetornoXML autenticarUsuario(String usuario, String login, String senha, String tipoUsuario, String jSessionID) {
		return new MiddlewareServicesLocator().executar("autenticarUsuario", RetornoXML.class, usuario, login, senha, tipoUsuario, jSessionID);
	}

	public RetornoXML recuperarSenha(String usuario, String login, String email) {
		return new MiddlewareServicesLocator().executar("recuperarSenha", RetornoXML.class, usuario, login, email);
	}

	public RetornoXML novoCadastro(String nome, BigInteger numCpfCnpj, String email, String telefone, String chassi, BigInteger anoFabricacao, String cor, String placa, BigInteger cpfAutorizado, String telefoneAutorizado) {
		return new MiddlewareServicesLocator().executar("novoCadastro", RetornoXML.class, nome, numCpfCnpj, email, telefone, chassi, anoFabricacao, cor, placa, cpfAutorizado, telefoneAutorizado);
	}

	/**
	 * senhaAtual, novaSenha and novaSenhaConf all go to the service as separate arguments. No
	 * comparison of the two new values happens in this method.
	 */
	public RetornoXML alterarSenha(BigInteger codigoCliente, String idUsuario, String usuario, String login, String senhaAtual, String novaSenha, String novaSenhaConf) {
		return new MiddlewareServicesLocator().executar("alterarSenha", RetornoXML.class, codigoCliente, idUsuario, usuario, login, senhaAtual, novaSenha, novaSenhaConf);
	}

	/**
	 * jSessionID is sent along with codigoCliente and idUsuario, and this class does not keep a
	 * copy.
	 */
	public RetornoXML submeterHashSessao(BigInteger codigoCliente, String idUsuario, String jSessionID) {
		return new MiddlewareServicesLocator().executar("submeterHashSessao", RetornoXML.class, codigoCliente, idUsuario, jSessionID);
	}

	public RetornoXML submeterEmailNFe(BigInteger codigoCliente, String idUsuario, String emailNFe) {
		return new MiddlewareServicesLocator().executar("submeterEmailNFe", RetornoXML.class, codigoCliente, idUsuario, emailNFe);
	}

	public RetornoXML recuperarMensagemPendenciasFinanceiras(BigInteger codigoCliente, String idUsuario) {
		return new MiddlewareServicesLocator().executar("recuperarMensagemPendenciasFinanceiras", RetornoXML.class, codigoCliente, idUsuario);
	}

	public RetornoXML recuperarComunicados(BigInteger codigoCliente, String idUsuario) {
		return new MiddlewareServicesLocator().executar("recuperarComunicados", RetornoXML.class, codigoCliente, idUsuario);
	}
}
