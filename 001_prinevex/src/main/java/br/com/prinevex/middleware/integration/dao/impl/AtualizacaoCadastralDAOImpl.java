/*
 * Passes customer registration calls to the middleware. Each method creates a new
 * MiddlewareServicesLocator and calls executar with three things: a service key spelled like the
 * method itself, the expected result class, and its parameters in declared order. The class has no
 * fields, so calls share no state and need no set-up order. Nothing here checks, converts or
 * catches anything: null arguments go through unchanged, and any exception from executar reaches
 * the caller.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.AtualizacaoCadastralDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar.RetornoRecuperarDadosCliente;
import br.com.prinevex.middleware.service.cliente.dadoscadastrais.submeterdados.RetornoSubmeterDados;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class AtualizacaoCadastralDAOImpl implements AtualizacaoCadastralDAO {

	/**
	 * Only the customer code is sent. The result is typed by the RetornoRecuperarDadosCliente
	 * class token, not by a cast here.
	 */
	public RetornoRecuperarDadosCliente recuperarDadosCadastrais(BigInteger codigoCliente) {
		return new MiddlewareServicesLocator().executar("recuperarDadosCadastrais", RetornoRecuperarDadosCliente.class, codigoCliente);
	}

	/**
	 * Thirteen values go to executar in exactly this order: the four BigInteger identifiers first,
	 * then the nine strings. They travel as a positional list, so swapping two parameters of the
	 * same type, such as telefone1 and telefone2, would still compile and would put the values in
	 * the wrong slots.
	 */
	public RetornoSubmeterDados submeterPessoa(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroContrato, BigInteger codigoPessoa, String nome, String numCpfCnpj, String numRG, String telefone1, String telefone2, String telefone3, String observacao, String tipoAcao, String tipoContato) {
		return new MiddlewareServicesLocator().executar("submeterPessoa", RetornoSubmeterDados.class, codigoCliente, codigoUsuario, numeroContrato, codigoPessoa, nome, numCpfCnpj, numRG, telefone1, telefone2, telefone3, observacao, tipoAcao, tipoContato);
	}

	/**
	 * The key literal is spelled submeteDadosVeiculo, without the final r used by submeterPessoa.
	 * It is a separate string, so renaming the method does not change the service requested.
	 */
	public RetornoSubmeterDados submeteDadosVeiculo(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroContrato, String placa) {
		return new MiddlewareServicesLocator().executar("submeteDadosVeiculo", RetornoSubmeterDados.class, codigoCliente, codigoUsuario, numeroContrato, placa);
	}

	/**
	 * Thirty values are forwarded: the two BigInteger identifiers, then 28 strings. The main
	 * address and contact fields come before the enderecoCobranca, telefoneCobranca and
	 * emailCobranca group, in the same field order. Dates and flags such as dataNascimento and
	 * faturaSomenteEmail are already strings, so any formatting is the caller's job.
	 */
	public RetornoSubmeterDados submeterDadosCadastrais(BigInteger codigoCliente, BigInteger idUsuario, String dataNascimento, String enderecoCep, String enderecoCodigoPais, String uf, String descricaoCidade, String descricaoBairro, String descricaoLogradouro, String enderecoNumero, String complemento, String telefone1, String telefone2, String telefone3, String email, String enderecoCobrancaCep, String enderecoCobrancaCodigoPais, String enderecoCobrancaUf, String enderecoCobrancaDescricaoCidade, String enderecoCobrancaDescricaoBairro, String enderecoCobrancaDescricaoLogradouro, String enderecoCobrancaNumero, String enderecoCobrancaComplemento, String telefoneCobranca1, String telefoneCobranca2, String telefoneCobranca3, String emailCobranca, String emailNFe, String dados_atualizados, String faturaSomenteEmail) {
		return new MiddlewareServicesLocator().executar("submeterDadosCadastrais", RetornoSubmeterDados.class, codigoCliente, idUsuario, dataNascimento, enderecoCep, enderecoCodigoPais, uf, descricaoCidade, descricaoBairro, descricaoLogradouro, enderecoNumero, complemento, telefone1, telefone2, telefone3, email, enderecoCobrancaCep, enderecoCobrancaCodigoPais, enderecoCobrancaUf, enderecoCobrancaDescricaoCidade, enderecoCobrancaDescricaoBairro, enderecoCobrancaDescricaoLogradouro, enderecoCobrancaNumero, enderecoCobrancaComplemento, telefoneCobranca1, telefoneCobranca2, telefoneCobranca3, emailCobranca, emailNFe, dados_atualizados, faturaSomenteEmail);
	}
}
