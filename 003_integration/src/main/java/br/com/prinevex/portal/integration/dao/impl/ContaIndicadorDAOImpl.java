package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ContaIndicadorDAO;
import br.com.prinevex.portal.integration.dto.ContaIndicador;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContaIndicadorResponse;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Does not call any delegate; builds its response locally on every call.
 */
public class ContaIndicadorDAOImpl implements ContaIndicadorDAO {

	public ListaContaIndicadorResponse pesquisarContaIndicador(
			UsuarioRequest usuario, String nomeCliente, Date dataInicial, Date dataFinal,
			String status) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			// This text is built but never passed to the logger, so none of these arguments appear
			// in the log.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS pesquisarContaIndicador()");
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - nomeCliente - [").append(nomeCliente).append("]");
			log.append("\n\t - dataInicial - [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinal).append("]");
			log.append("\n\t - status - [").append(status).append("]");
			
			ListaContaIndicadorResponse response = null;
			response = new ListaContaIndicadorResponse();
			// The input parameters are not used. The result always has exactly 10 entries with the
			// same status, values and plate; only the client name's suffix changes, from 00 to 09.
			ContaIndicador[] listaContaIndicador = new ContaIndicador[10];
			ContaIndicador contaIndicador = null;
			Veiculo veiculo = null;
			Pessoa cliente = null;
			double valorTotal = 0;
			for (int i = 0; i < listaContaIndicador.length; i++) {
				contaIndicador = new ContaIndicador();
				veiculo = new Veiculo();
				cliente = new Pessoa();
				
				contaIndicador.setStatus("PG");
				contaIndicador.setInstalado("INSTALADO");
				contaIndicador.setValorFaturado(BigDecimal.valueOf(100.5));
				contaIndicador.setValorIndicacao(BigDecimal.valueOf(100.5));
				veiculo.setPlaca("AAA1234");
				cliente.setNome("Nome Cliente da Silva 0" + i);
				
				contaIndicador.setVeiculo(veiculo);
				contaIndicador.setCliente(cliente);
				
				// Adds up as a double: 10 x 100.5 gives 1005.0, which is exact in binary, so
				// BigDecimal.valueOf yields 1005.0.
				valorTotal += 100.5;
				listaContaIndicador[i] = contaIndicador;
			}
			
			response.setValorTotal(BigDecimal.valueOf(valorTotal));
			response.setContasIndicador(listaContaIndicador);
			
			
			// Error code 0 and an empty description are always set, as this method has no failure
			// path of its own.
			response.setErrorCode(0L);
			response.setErrorDescription("");
			
			return response;
		}
		finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
