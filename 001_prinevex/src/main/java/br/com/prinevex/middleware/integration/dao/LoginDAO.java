/*
 * Declares login, password recovery and change, new registration, session-hash and NFe email
 * submission, and message lookups, all returning generic RetornoXML. Credentials and session ids
 * are Strings, and the client code is BigInteger.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface LoginDAO {

	/**
	 * Passes the session id alongside the credentials, so the implementing call receives both in
	 * one request.
	 */
	RetornoXML autenticarUsuario(String usuario, String login, String senha, String tipoUsuario, String jSessionID);

	RetornoXML recuperarSenha(String usuario, String login, String email);

	/**
	 * numCpfCnpj and cpfAutorizado are BigInteger, so no leading zero is part of them; plate,
	 * chassis and phones are Strings.
	 */
	RetornoXML novoCadastro(String nome, BigInteger numCpfCnpj, String email, String telefone, String chassi, BigInteger anoFabricacao, String cor, String placa, BigInteger cpfAutorizado, String telefoneAutorizado);

	/**
	 * Both the new password and its confirmation are passed; nothing in this signature compares
	 * them.
	 */
	RetornoXML alterarSenha(BigInteger codigoCliente, String idUsuario, String usuario, String login, String senhaAtual, String novaSenha, String novaSenhaConf);

	RetornoXML submeterHashSessao(BigInteger codigoCliente, String idUsuario, String jSessionID);

	RetornoXML submeterEmailNFe(BigInteger codigoCliente, String idUsuario, String emailNFe);

	RetornoXML recuperarMensagemPendenciasFinanceiras(BigInteger codigoCliente, String idUsuario);

	RetornoXML recuperarComunicados(BigInteger codigoCliente, String idUsuario);
}
