/*
 * Asks a DAO whether a satisfaction survey is available for a client and user, and turns the DAO
 * result into a portal response. The header status code and description are copied to the
 * response, the result body is mapped through ConsultarPesquisaDisponivelDAOHelper only when the
 * code is 0, and any exception inside the try is reported as code 99 with its message.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.ConsultarPesquisaDisponivelDAO;
import br.com.prinevex.middleware.integration.dao.helper.ConsultarPesquisaDisponivelDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.ConsultarPesquisaDisponivelDAOImpl;
import br.com.prinevex.middleware.service.pesquisa.disponiveis.RetornoConsultarPesquisaDisponivel;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dto.RespostaConsultarPesquisaDisponivel;
import br.com.prinevex.portal.integration.response.dto.RespostaConsultarPesquisaDisponivelResponse;

import java.math.BigInteger;

public class ConsultarPesquisaDisponivelDelegate {
	public RespostaConsultarPesquisaDisponivelResponse consultarPesquisaSatisfacaoDisponivel(Long idCliente, 
			Long codUsuario) {
		RespostaConsultarPesquisaDisponivelResponse response = new RespostaConsultarPesquisaDisponivelResponse();
		ConsultarPesquisaDisponivelDAOHelper daoHelper = new ConsultarPesquisaDisponivelDAOHelper();

		RetornoConsultarPesquisaDisponivel retorno = null;

		// Unboxing happens before the try, so a null idCliente or codUsuario throws
		// NullPointerException to the caller instead of becoming code 99.
		BigInteger codigoCliente = BigInteger.valueOf(idCliente);
		BigInteger codigoUsuario = BigInteger.valueOf(codUsuario);

		try {
			ConsultarPesquisaDisponivelDAO consultarPesquisaDisponivelDAO = new ConsultarPesquisaDisponivelDAOImpl();
			retorno = consultarPesquisaDisponivelDAO.getRetornoConsultarPesquisaSatisfacaoDisponivel(codigoCliente,
					codigoUsuario);

			// A missing survey count is set to 0 in the DAO result before mapping, so the helper
			// receives 0 rather than null.
			if ((null != retorno) && (null != retorno.getResultadoConsultarPesquisaDisponivel())
					&& (null == retorno.getResultadoConsultarPesquisaDisponivel().getQtdPesquisa())) {
				retorno.getResultadoConsultarPesquisaDisponivel().setQtdPesquisa(BigInteger.valueOf(0L));
			}

			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();

			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			// Only status 0 carries a payload; any other code leaves
			// respostaConsultarPesquisaDisponivel unset and returns just the status.
			if (errorCode == 0L) {
				RespostaConsultarPesquisaDisponivel respostaConsultarPesquisaDisponivel = daoHelper
						.createRespostaConsultarPesquisaDisponivel(retorno.getResultadoConsultarPesquisaDisponivel());

				response.setRespostaConsultarPesquisaDisponivel(respostaConsultarPesquisaDisponivel);
			}
		} catch (Exception e) {
			// Any exception, including a missing header or status in the result, overwrites the
			// copied status with code 99 and the text Erro [message].
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");

			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
