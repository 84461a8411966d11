/*
 * Declares one read operation keyed by a client code and three submit operations, each returning
 * RetornoSubmeterDados so a caller can handle every write result the same way. Identifiers travel
 * as BigInteger, while dates, addresses, phones and flags travel as String, so the interface
 * itself imposes no format on them.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.cliente.dadoscadastrais.recuperar.RetornoRecuperarDadosCliente;
import br.com.prinevex.middleware.service.cliente.dadoscadastrais.submeterdados.RetornoSubmeterDados;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface AtualizacaoCadastralDAO {

	RetornoRecuperarDadosCliente recuperarDadosCadastrais(BigInteger codigoCliente);

	/**
	 * The three phone numbers are separate positional Strings, and tipoAcao and tipoContato are
	 * free-text Strings, so the signature does not restrict their values.
	 */
	RetornoSubmeterDados submeterPessoa(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroContrato, BigInteger codigoPessoa, String nome, String numCpfCnpj, String numRG, String telefone1, String telefone2, String telefone3, String observacao, String tipoAcao, String tipoContato);

	RetornoSubmeterDados submeteDadosVeiculo(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger numeroContrato, String placa);

	/**
	 * Takes two BigInteger codes followed by twenty-eight String parameters. The main and billing
	 * groups (CEP, country, state, city, district, street, number, complement, three phones,
	 * email) run in parallel order. Because neighbouring arguments share one type, swapping two of
	 * them still compiles, so callers must follow this exact order.
	 */
	RetornoSubmeterDados submeterDadosCadastrais(BigInteger codigoCliente, BigInteger idUsuario, String dataNascimento, String enderecoCep, String enderecoCodigoPais, String uf, String descricaoCidade, String descricaoBairro, String descricaoLogradouro, String enderecoNumero, String complemento, String telefone1, String telefone2, String telefone3, String email, String enderecoCobrancaCep, String enderecoCobrancaCodigoPais, String enderecoCobrancaUf, String enderecoCobrancaDescricaoCidade, String enderecoCobrancaDescricaoBairro, String enderecoCobrancaDescricaoLogradouro, String enderecoCobrancaNumero, String enderecoCobrancaComplemento, String telefoneCobranca1, String telefoneCobranca2, String telefoneCobranca3, String emailCobranca, String emailNFe, String dados_atualizados, String faturaSomenteEmail);
}
