/*
 * Declares one send operation for a contact message with name, email, phone, plate, text and a
 * BigInteger type, returning a dedicated result.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.enviar.dados.contato.RetornoEnviarDadosContato;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ContatoDAO {

	RetornoEnviarDadosContato enviarDadosContato(BigInteger codigoCliente, String idUsuario, String nome, String email, String telefone, String placaNumero, String mensagem, BigInteger tipo);
}
