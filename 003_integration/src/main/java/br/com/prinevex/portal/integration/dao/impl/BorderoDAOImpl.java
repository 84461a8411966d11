/*
 * Adapts the BorderoDAO contract onto BorderoDelegate. Each method hands its arguments, in order,
 * to the delegate method of the same name and returns the result unchanged. Every call sits in
 * try/finally, so END is logged on return and on exception, while exceptions propagate untouched.
 * Four of the six methods log BEGIN first. The delegate is created lazily and reused for the life
 * of the instance.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.BorderoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.BorderoDAO;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.BorderoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaBorderosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

public class BorderoDAOImpl implements BorderoDAO {

	/**
	 * Single delegate for this instance, null until getBorderoDelegate first runs; methods reach
	 * it only through that getter.
	 */
	private BorderoDelegate borderoDelegate;

	/**
	 * Lazily creates the delegate on the first call and returns the same object afterwards.
	 */
	private BorderoDelegate getBorderoDelegate() {
		if (this.borderoDelegate == null) {
			this.borderoDelegate = new BorderoDelegate();
		}

		return this.borderoDelegate;
	}

	/**
	 * Takes two Date ranges, one for fechamento and one for pagamento, plus bordero and ordem
	 * servico numbers and a status code. All are reference types, so any of them may be null when
	 * handed on.
	 */
	@Override
	public ListaBorderosResponse listarBorderos(UsuarioRequest usuarioRequest, Date dataInicialFechamento,
			Date dataFinalFechamento, Date dataInicialPagamento, Date dataFinalPagamento, Long numeroBordero,
			Long numeroOrdemServico, String codigoTipoStatus) throws Exception {

		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarBorderos()");
			log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
			log.append("\n\t - data inicial fechamento - [").append(dataInicialFechamento).append("]");
			log.append("\n\t - data final fechamento - [").append(dataFinalFechamento).append("]");
			log.append("\n\t - data inicial pagamento - [").append(dataInicialPagamento).append("]");
			log.append("\n\t - data final pagamento - [").append(dataFinalPagamento).append("]");
			log.append("\n\t - numero bordero - [").append(numeroBordero).append("]");
			log.append("\n\t - numero ordem servico - [").append(numeroOrdemServico).append("]");
			log.append("\n\t - status bordero - [").append(codigoTipoStatus).append("]");
			log.append("\n\n");
			// Arguments go to the delegate in exactly the declared order. The four Date and two
			// Long parameters are interchangeable by type, so a reordering here would compile yet
			// query the wrong fields.
			ListaBorderosResponse response = this.getBorderoDelegate().listarBorderos(usuarioRequest,
					dataInicialFechamento, dataFinalFechamento, dataInicialPagamento, dataFinalPagamento,
					numeroBordero, numeroOrdemServico, codigoTipoStatus);
			return response;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}
	}

	@Override
	public ListaOrdensServicoResponse listarOrdensServicoBordero(UsuarioRequest usuarioRequest, Long numeroBordero)
			throws Exception {

		try {

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarOrdensServicoBordero()");
			log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
			log.append("\n\t - numero bordero - [").append(numeroBordero).append("]");
			log.append("\n\n");

			// Lists the ordens de servico of one bordero; numeroBordero is forwarded as a Long
			// without a null check.
			ListaOrdensServicoResponse ordensServicoResponse = this.getBorderoDelegate()
					.listarOrdensServicoBordero(usuarioRequest, numeroBordero);

			return ordensServicoResponse;
		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	@Override
	public OrdemServicoResponse detalharOrdemServicoBordero(UsuarioRequest usuarioRequest, Long numeroOS)
			throws Exception {
		try {

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarOrdensServicoBordero()");
			log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
			log.append("\n\t - numero ordem servico - [").append(numeroOS).append("]");
			log.append("\n\n");
			// Details a single ordem de servico by its number; the delegate result is returned as
			// is.
			OrdemServicoResponse response = this.getBorderoDelegate().detalharOrdemServicoBordero(usuarioRequest,
					numeroOS);

			return response;

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	@Override
	public BorderoResponse submeterNovoBordero(UsuarioRequest usuarioRequest, OrdemServico[] listaOrdemServico)
			throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submetarNovoBordero()");
			log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
			log.append("\n\t - listaOrdemServico - [").append(listaOrdemServico).append("]");
			log.append("\n\n");
			// The array reference itself is handed to the delegate, so caller and delegate see the
			// same array; an empty or null array is not checked here.
			BorderoResponse response = this.getBorderoDelegate().submeterNovoBordero(usuarioRequest, listaOrdemServico);

			return response;

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	@Override
	public ListaOrdensServicoResponse consultarOrdensServicoDisponiveis(UsuarioRequest usuarioRequest)
			throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarOrdensServicoDisponiveis()");
			log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
			log.append("\n\n");

			// Needs only the user; the returned list comes straight from the delegate.
			ListaOrdensServicoResponse response = this.getBorderoDelegate()
					.consultarOrdensServicoDisponiveis(usuarioRequest);

			return response;

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

	@Override
	public Response excluirOrdemServicoBordero(UsuarioRequest usuarioRequest, Long numeroOS, Long numeroBordero)
			throws Exception {
		try {
			LoggerUtil.logWarn(this.getClass(), "BEGIN");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS excluirOrdemServicoBordero()");
			log.append("\n\t - usuario - [").append(usuarioRequest).append("]");
			log.append("\n\t - numeroBordero - [").append(numeroBordero).append("]");
			log.append("\n\n");

			// numeroOS comes before numeroBordero, matching the interface; both are Long, so
			// swapping them would compile but target the wrong records.
			Response response = this.getBorderoDelegate().excluirOrdemServicoBordero(usuarioRequest, numeroOS,
					numeroBordero);

			return response;

		} finally {
			LoggerUtil.logWarn(this.getClass(), "END");
		}

	}

}
